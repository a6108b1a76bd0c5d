/*
 * Creates the RestClientFactory by handing a Context, a List of Interceptors and a
 * NetworkTokenHelper to AppModule2.provideTallanoNetworkClient. The interceptor list is the type
 * InterceptorsFactory supplies. When the two are linked, each get() here also builds a list
 * through that factory unless its Provider caches it.
 */
package app.di.provider;

import android.content.Context;

import app.eventlog.NetworkTokenHelper;
import app.http.RestClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkClientFactory implements Factory<RestClientFactory> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    public final Provider<List<Interceptor>> interceptorsProvider;

    /**
     * Typed to NetworkTokenHelper, and it is the third argument.
     */
    public final Provider<NetworkTokenHelper> settingsProvider;

    public NetworkClientFactory(
        AppModule2 module,
        Provider<Context> contextProvider,
        Provider<List<Interceptor>> interceptorsProvider,
        Provider<NetworkTokenHelper> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Resolution order is Context, interceptor list, NetworkTokenHelper. A null RestClientFactory
     * throws NullPointerException.
     */
    @Override
    public RestClientFactory get() {
        return Preconditions.checkNotNull(
            module.provideTallanoNetworkClient(contextProvider.get(), interceptorsProvider.get(), settingsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory, and nothing resolves until get().
     */
    public static Factory<RestClientFactory> create(AppModule2 module,
                                                    Provider<Context> contextProvider,
                                                    Provider<List<Interceptor>> interceptorsProvider,
                                                    Provider<NetworkTokenHelper> settingsProvider) {
        return new NetworkClientFactory(module, contextProvider, interceptorsProvider, settingsProvider);
    }
}
