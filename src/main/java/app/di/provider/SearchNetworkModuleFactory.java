/*
 * Builds PritatecNetworkModule for the Dagger graph from a RestClientFactory, EndpointPreferences
 * and a NetworkModuleContract. Under AppModule2's BindingsModule, the NetworkModuleContract is
 * NetworkModules.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.dynamicendpoint.EndpointPreferences;
import app.http.RestClientFactory;
import app.pritatec.data.PritatecNetworkModule;

import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory that delegates to provideSearchNetworkModules. Each get() resolves all three
 * providers and builds a new PritatecNetworkModule.
 */
public final class SearchNetworkModuleFactory implements Factory<PritatecNetworkModule> {
  public final AppModule2 module;

  /**
   * Supplies the client factory that goes first into the PritatecNetworkModule constructor.
   */
  public final Provider<RestClientFactory> networkClientProvider;

  /**
   * Supplies the endpoint preferences, which provideDynamicEndpointsManager builds from a
   * KeyValueStore.
   */
  public final Provider<EndpointPreferences> dynamicEndpointsManagerProvider;

  public final Provider<NetworkModuleContract> networkModuleContractProvider;

  public SearchNetworkModuleFactory(AppModule2 module,
                                    Provider<RestClientFactory> networkClientProvider,
                                    Provider<EndpointPreferences> dynamicEndpointsManagerProvider,
                                    Provider<NetworkModuleContract> networkModuleContractProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.dynamicEndpointsManagerProvider = dynamicEndpointsManagerProvider;
    this.networkModuleContractProvider = networkModuleContractProvider;
  }

  @Override
  public PritatecNetworkModule get() {
    // Arguments are evaluated left to right, so the client factory is resolved before the
    // preferences and contract. A null module result throws NullPointerException with the fixed
    // message.
    return checkNotNull(module.provideSearchNetworkModules(networkClientProvider.get(), dynamicEndpointsManagerProvider.get(), networkModuleContractProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory for component code; the three providers are stored but not called here.
   */
  public static Factory<PritatecNetworkModule> create(AppModule2 module,
                                                   Provider<RestClientFactory> networkClientProvider, Provider<EndpointPreferences> dynamicEndpointsManagerProvider, Provider<NetworkModuleContract> networkModuleContractProvider) {
    return new SearchNetworkModuleFactory(module, networkClientProvider, dynamicEndpointsManagerProvider, networkModuleContractProvider);
  }
}
