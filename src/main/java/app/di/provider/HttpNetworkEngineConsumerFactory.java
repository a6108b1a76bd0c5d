/*
 * Exposes an RxJava Consumer of HttpNetworkEngine, built by
 * AppModule2.provideHttpNetworkEngineConsumer from an HttpNetworkEngineRelay. The relay is the
 * type HttpNetworkEngineRelayFactory produces. The consumer is the type
 * HttpNetworkEngineInterceptorFactory takes as engineConsumerProvider, so this factory links the
 * two.
 */
package app.di.provider;

import cab.tallano.passenger.data_access_layer.network.HttpNetworkEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpNetworkEngineConsumerFactory implements Factory<io.reactivex.functions.Consumer<HttpNetworkEngine>> {
    public final AppModule2 module;

    /**
     * Typed to HttpNetworkEngineRelay of HttpNetworkEngine, which is the module method's only
     * argument.
     */
    public final Provider<app.relay.HttpNetworkEngineRelay<HttpNetworkEngine>> relayProvider;

    public HttpNetworkEngineConsumerFactory(AppModule2 module,
                                            Provider<app.relay.HttpNetworkEngineRelay<HttpNetworkEngine>> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    /**
     * Resolves the relay, calls the module, and throws NullPointerException on a null consumer.
     */
    @Override
    public io.reactivex.functions.Consumer<HttpNetworkEngine> get() {
        return Preconditions.checkNotNull(
            module.provideHttpNetworkEngineConsumer(relayProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<io.reactivex.functions.Consumer<HttpNetworkEngine>> create(AppModule2 module,
                                                                Provider<app.relay.HttpNetworkEngineRelay<HttpNetworkEngine>> relayProvider) {
        return new HttpNetworkEngineConsumerFactory(module, relayProvider);
    }
}
