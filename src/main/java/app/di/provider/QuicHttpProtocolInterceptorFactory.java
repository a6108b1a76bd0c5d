/*
 * Supplies an OkHttp Interceptor by passing a CronetConfig and a NetworkTokenHelper to the held
 * module's provideQuicHttpProtocolInterceptor method. The interceptor's behaviour lives in that
 * module method.
 */
package app.di.provider;

import javax.inject.Provider;

import app.eventlog.NetworkTokenHelper;
import app.cronet.config.CronetConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class QuicHttpProtocolInterceptorFactory implements Factory<Interceptor> {
  public final AppModule2 module;

  /**
   * Yields the CronetConfig passed first to the module.
   */
  public final Provider<CronetConfig> quicProvider;

  public final Provider<NetworkTokenHelper> tokenHelperProvider;

  public QuicHttpProtocolInterceptorFactory(AppModule2 module,
      Provider<CronetConfig> quicProvider,
      Provider<NetworkTokenHelper> tokenHelperProvider) {
    this.module = module;
    this.quicProvider = quicProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  public static Factory<Interceptor> create(AppModule2 module,
      Provider<CronetConfig> quicProvider, Provider<NetworkTokenHelper> tokenHelperProvider) {
    return new QuicHttpProtocolInterceptorFactory(module, quicProvider, tokenHelperProvider);
  }

  @Override
  public Interceptor get() {
    // Providers are asked in argument order, CronetConfig first, and a null interceptor fails with
    // this message.
    return Preconditions.checkNotNull(module.provideQuicHttpProtocolInterceptor(quicProvider.get(), tokenHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
