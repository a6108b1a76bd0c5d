/*
 * Supplies CoachMarkPreferences: on each get() it fetches the Application and the KeyValueStore
 * from their providers and hands both to AppModule.provideCoachMarkSharedPreferencesAdapter. The
 * class holds no state beyond the two providers.
 */
package app.di.provider;

import android.app.Application;

import app.coachmark.CoachMarkPreferences;
import app.utils.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoachMarkSharedPreferencesAdapterFactory implements Factory<CoachMarkPreferences> {
  public final Provider<Application> applicationProvider;

  /**
   * Yields the KeyValueStore that the module wraps together with the coach-mark preferences file.
   */
  public final Provider<KeyValueStore> sharedPreferenceManagerProvider;

  public CoachMarkSharedPreferencesAdapterFactory(Provider<Application> applicationProvider,
      Provider<KeyValueStore> sharedPreferenceManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  public static Factory<CoachMarkPreferences> create(
      Provider<Application> applicationProvider,
      Provider<KeyValueStore> sharedPreferenceManagerProvider) {
    return new CoachMarkSharedPreferencesAdapterFactory(applicationProvider, sharedPreferenceManagerProvider);
  }

  @Override
  public CoachMarkPreferences get() {
    // Arguments go in the module's parameter order, Application first and then KeyValueStore; a
    // null result fails with the message below.
    return Preconditions.checkNotNull(AppModule.provideCoachMarkSharedPreferencesAdapter(applicationProvider.get(), sharedPreferenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
