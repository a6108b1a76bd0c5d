/*
 * Supplies a LocaleManager by calling provideLocaleManager on a held AppModule2 instance with a
 * KeyValueStore and NetworkModules. That is an instance method, so the module object must be
 * passed in along with the two providers.
 */
package app.di.provider;

import app.deeplink.LocaleManager;
import app.utils.KeyValueStore;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocaleManagerFactory implements Factory<LocaleManager> {
  /**
   * Module object whose instance method builds the LocaleManager; create() and the constructor
   * require it.
   */
  public final AppModule2 module;

  public final Provider<KeyValueStore> sharedPreferenceManagerProvider;

  public final Provider<NetworkModules> networkModulesProvider;

  public LocaleManagerFactory(
      AppModule2 module,
      Provider<KeyValueStore> sharedPreferenceManagerProvider,
      Provider<NetworkModules> networkModulesProvider) {
    this.module = module;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.networkModulesProvider = networkModulesProvider;
  }

  public static Factory<LocaleManager> create(AppModule2 module,
      Provider<KeyValueStore> sharedPreferenceManagerProvider,
      Provider<NetworkModules> networkModulesProvider) {
    return new LocaleManagerFactory(module, sharedPreferenceManagerProvider, networkModulesProvider);
  }

  @Override
  public LocaleManager get() {
    // Both providers are asked again on each call, KeyValueStore first and then NetworkModules,
    // matching the module's parameter order.
    return Preconditions.checkNotNull(module.provideLocaleManager(sharedPreferenceManagerProvider.get(), networkModulesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
