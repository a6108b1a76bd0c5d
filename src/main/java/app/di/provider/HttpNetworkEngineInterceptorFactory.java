/*
 * Produces an OkHttp Interceptor from another Interceptor, an RxJava Consumer of HttpNetworkEngine
 * and an Observable of CronetState, through AppModule2.provideHttpNetworkEngineInterceptor. The
 * Consumer is the type HttpNetworkEngineConsumerFactory supplies. Interceptor is the type
 * InterceptorsFactory takes as its interceptorProvider. How the three inputs are combined is up to
 * the module, and this class only resolves and forwards them.
 */
package app.di.provider;

import cab.tallano.passenger.data_access_layer.network.HttpNetworkEngine;
import cab.tallano.passenger.data_access_layer.network.quic.CronetState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class HttpNetworkEngineInterceptorFactory implements Factory<Interceptor> {
    public final AppModule2 module;

    public final Provider<Interceptor> interceptorProvider;

    public final Provider<io.reactivex.functions.Consumer<HttpNetworkEngine>> engineConsumerProvider;

    /**
     * Typed to an RxJava Observable of CronetState, the third argument. The module receives the
     * Observable itself, not a current value.
     */
    public final Provider<io.reactivex.Observable<CronetState>> cronetStateProvider;

    public HttpNetworkEngineInterceptorFactory(
        AppModule2 module,
        Provider<Interceptor> interceptorProvider,
        Provider<io.reactivex.functions.Consumer<HttpNetworkEngine>> engineConsumerProvider,
        Provider<io.reactivex.Observable<CronetState>> cronetStateProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.engineConsumerProvider = engineConsumerProvider;
        this.cronetStateProvider = cronetStateProvider;
    }

    /**
     * Resolves the inner Interceptor, the Consumer and the Observable in that order. A null result
     * throws NullPointerException.
     */
    @Override
    public Interceptor get() {
        return Preconditions.checkNotNull(
            module.provideHttpNetworkEngineInterceptor(interceptorProvider.get(), engineConsumerProvider.get(), cronetStateProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(AppModule2 module,
                                              Provider<Interceptor> interceptorProvider,
                                              Provider<io.reactivex.functions.Consumer<HttpNetworkEngine>> engineConsumerProvider,
                                              Provider<io.reactivex.Observable<CronetState>> cronetStateProvider) {
        return new HttpNetworkEngineInterceptorFactory(module, interceptorProvider, engineConsumerProvider, cronetStateProvider);
    }
}
