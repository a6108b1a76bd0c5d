/*
 * Supplies the KeyValueStore by passing the Application to
 * AppModule.provideSharedPreferenceManager, which builds a new store around it.
 */
package app.di.provider;

import android.app.Application;

import app.utils.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceManagerFactory implements Factory<KeyValueStore> {
  public final Provider<Application> applicationProvider;

  public SharedPreferenceManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static Factory<KeyValueStore> create(Provider<Application> applicationProvider) {
    return new SharedPreferenceManagerFactory(applicationProvider);
  }

  @Override
  public KeyValueStore get() {
    // The static module method always constructs an object, so this check guards only against
    // later changes to that method.
    return Preconditions.checkNotNull(AppModule.provideSharedPreferenceManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
