/*
 * Supplies NetworkModules by calling provideNetworkModules on the held AppModule2 instance. Each
 * get() fetches a RestClientFactory, a NetworkTokenHelper and EndpointPreferences from their
 * providers and passes them in that order. Nothing is cached here; each call reaches the module
 * again.
 */
package app.di.provider;

import app.dynamicendpoint.EndpointPreferences;
import app.eventlog.NetworkTokenHelper;
import app.http.RestClientFactory;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModulesFactory implements Factory<NetworkModules> {
  public final AppModule2 module;

  /**
   * Yields the RestClientFactory, the first argument to provideNetworkModules.
   */
  public final Provider<RestClientFactory> networkConfigProvider;

  /**
   * Yields the NetworkTokenHelper that NetworkTokenHelperFactory builds for this module.
   */
  public final Provider<NetworkTokenHelper> tokenHelperProvider;

  /**
   * Yields the EndpointPreferences passed as the third argument.
   */
  public final Provider<EndpointPreferences> networkHelperProvider;

  public NetworkModulesFactory(
      AppModule2 module,
      Provider<RestClientFactory> networkConfigProvider,
      Provider<NetworkTokenHelper> tokenHelperProvider,
      Provider<EndpointPreferences> networkHelperProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.tokenHelperProvider = tokenHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static Factory<NetworkModules> create(
      AppModule2 module,
      Provider<RestClientFactory> networkConfigProvider,
      Provider<NetworkTokenHelper> tokenHelperProvider,
      Provider<EndpointPreferences> networkHelperProvider) {
    return new NetworkModulesFactory(module, networkConfigProvider, tokenHelperProvider, networkHelperProvider);
  }

  @Override
  public NetworkModules get() {
    // The order here must follow the module signature; swapping providers of distinct types would
    // not compile, but the null check runs only at call time.
    return Preconditions.checkNotNull(module.provideNetworkModules(networkConfigProvider.get(), tokenHelperProvider.get(), networkHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
