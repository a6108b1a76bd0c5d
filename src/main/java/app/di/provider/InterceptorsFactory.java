/*
 * Provides the List of OkHttp Interceptors built by AppModule2.provideInterceptors from a Context,
 * a ReportManagerHelper, a UserAccountManager, a single Interceptor and a ChuckerCollector. The
 * single Interceptor matches the type HttpNetworkEngineInterceptorFactory returns, and the
 * ChuckerCollector matches ChuckerCollectorFactory. The resulting list is the input
 * NetworkClientFactory takes. Which interceptors end up in the list, and in what order, is decided
 * by the module.
 */
package app.di.provider;

import android.content.Context;

import app.core.account.UserAccountManager;
import app.deeplink.ReportManagerHelper;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorsFactory implements Factory<List<Interceptor>> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    /**
     * Typed to ReportManagerHelper, and it is the second argument.
     */
    public final Provider<ReportManagerHelper> configManagerProvider;

    /**
     * Typed to UserAccountManager, and it is the third argument.
     */
    public final Provider<UserAccountManager> dataLayerProvider;

    public final Provider<Interceptor> interceptorProvider;

    public final Provider<ChuckerCollector> chuckerCollectorProvider;

    public InterceptorsFactory(
        AppModule2 module,
        Provider<Context> contextProvider,
        Provider<ReportManagerHelper> configManagerProvider,
        Provider<UserAccountManager> dataLayerProvider,
        Provider<Interceptor> interceptorProvider,
        Provider<ChuckerCollector> chuckerCollectorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configManagerProvider = configManagerProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.interceptorProvider = interceptorProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
    }

    /**
     * Providers resolve in declaration order, from Context to ChuckerCollector. One that throws
     * prevents the rest and the module call. A null list becomes NullPointerException, but an
     * empty list is passed through unchanged.
     */
    @Override
    public List<Interceptor> get() {
        return Preconditions.checkNotNull(
            module.provideInterceptors(contextProvider.get(), configManagerProvider.get(), dataLayerProvider.get(), interceptorProvider.get(), chuckerCollectorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Interceptor>> create(AppModule2 module, Provider<Context> contextProvider,
                                                    Provider<ReportManagerHelper> configManagerProvider,
                                                    Provider<UserAccountManager> dataLayerProvider,
                                                    Provider<Interceptor> interceptorProvider,
                                                    Provider<ChuckerCollector> chuckerCollectorProvider) {
        return new InterceptorsFactory(module, contextProvider, configManagerProvider, dataLayerProvider, interceptorProvider, chuckerCollectorProvider);
    }
}
