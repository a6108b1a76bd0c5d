/*
 * Supplies the app's main SharedPreferences by passing the Application to
 * AppModule.provideSharedPreferences, which opens a fixed private preferences file.
 */
package app.di.provider;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static Factory<SharedPreferences> create(Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }

  @Override
  public SharedPreferences get() {
    // Repeated calls open the same named file, so every caller sees the same stored values even
    // without scoping.
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
