/*
 * Supplies a CoachMarkManager: each get() takes a repository from its provider and passes it to
 * the static AppModule.provideCoachMarkManager. Nothing is cached in this class, so any reuse
 * depends on how the component wraps the factory.
 */
package app.di.provider;

import app.coachmark.CoachMarkManager;
import app.coachmark.CoachMarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoachMarkManagerFactory implements Factory<CoachMarkManager> {
  public final Provider<CoachMarkRepository> coachMarkRepositoryProvider;

  public CoachMarkManagerFactory(Provider<CoachMarkRepository> coachMarkRepositoryProvider) {
    this.coachMarkRepositoryProvider = coachMarkRepositoryProvider;
  }

  public static Factory<CoachMarkManager> create(
      Provider<CoachMarkRepository> coachMarkRepositoryProvider) {
    return new CoachMarkManagerFactory(coachMarkRepositoryProvider);
  }

  @Override
  public CoachMarkManager get() {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(AppModule.provideCoachMarkManager(coachMarkRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
