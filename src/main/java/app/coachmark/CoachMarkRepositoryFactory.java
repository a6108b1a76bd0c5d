/*
 * Dagger factory that builds a repository from an injected preferences provider.
 */
package app.coachmark;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CoachMarkRepositoryFactory implements Factory<CoachMarkRepositoryImpl> {
    public final Provider<CoachMarkPreferences> provider;

    public CoachMarkRepositoryFactory(Provider<CoachMarkPreferences> provider) {
        this.provider = provider;
    }

    public static Factory<CoachMarkRepositoryImpl> create(Provider<CoachMarkPreferences> provider) {
        return new CoachMarkRepositoryFactory(provider);
    }

    @Override // javax.inject.Provider
    public CoachMarkRepositoryImpl get() {
        // Each call builds a new repository with its own empty queue, empty in-progress slot and
        // no category states, sharing only what the provider returns.
        return new CoachMarkRepositoryImpl(this.provider.get());
    }
}
