/*
 * Supplies HttpNetworkEngineRelay of HttpNetworkEngine from
 * AppModule2.provideHttpNetworkEngineRelay, which needs no arguments. This is the relay type
 * HttpNetworkEngineConsumerFactory consumes.
 */
package app.di.provider;

import cab.tallano.passenger.data_access_layer.network.HttpNetworkEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpNetworkEngineRelayFactory implements Factory<app.relay.HttpNetworkEngineRelay<HttpNetworkEngine>> {
  public final AppModule2 module;

  public HttpNetworkEngineRelayFactory(AppModule2 module) {
    this.module = module;
  }

  /**
   * Calls the module on every invocation and throws NullPointerException if it returns null.
   */
  @Override
  public app.relay.HttpNetworkEngineRelay<HttpNetworkEngine> get() {
    return Preconditions.checkNotNull(
        module.provideHttpNetworkEngineRelay(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<app.relay.HttpNetworkEngineRelay<HttpNetworkEngine>> create(AppModule2 module) {
    return new HttpNetworkEngineRelayFactory(module);
  }
}
