/*
 * Dagger factory that supplies SuperAppNetworkModules by passing the current values of its three
 * providers to AppModule2.provideSuperAppNetworkModule. It keeps no instance, so each get() call
 * runs the module method again and returns whatever that method returns.
 */
package app.di.provider;

import app.dynamicendpoint.EndpointPreferences;
import app.http.RestClientFactory;
import app.superapp.SuperAppNetworkModules;

import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperAppNetworkModuleFactory implements Factory<SuperAppNetworkModules> {
  public final AppModule2 module;

  public final Provider<NetworkModuleContract> networkModuleProvider;

  /**
   * Supplies the RestClientFactory argument.
   */
  public final Provider<RestClientFactory> cacheProvider;

  /**
   * Supplies the EndpointPreferences argument.
   */
  public final Provider<EndpointPreferences> apiProvider;

  public SuperAppNetworkModuleFactory(AppModule2 module,
      Provider<NetworkModuleContract> networkModuleProvider,
      Provider<RestClientFactory> cacheProvider, Provider<EndpointPreferences> apiProvider) {
    this.module = module;
    this.networkModuleProvider = networkModuleProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SuperAppNetworkModules get() {
    // The providers are read in order: network module, RestClientFactory, EndpointPreferences. A
    // null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideSuperAppNetworkModule(networkModuleProvider.get(), cacheProvider.get(), apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuperAppNetworkModules> create(AppModule2 module,
      Provider<NetworkModuleContract> networkModuleProvider,
      Provider<RestClientFactory> cacheProvider, Provider<EndpointPreferences> apiProvider) {
    // Static form of the constructor, with no extra checks.
    return new SuperAppNetworkModuleFactory(module, networkModuleProvider, cacheProvider, apiProvider);
  }
}
