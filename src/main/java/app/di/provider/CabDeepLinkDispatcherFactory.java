/*
 * Supplies MainDeepLinkHandler to Dagger by taking a RideInfoManager and a
 * TallanoConfigDataManager from their providers on each get(). It passes them in that order to
 * AppModule2.provideCabDeepLinkDispatcher. A null result becomes a NullPointerException with the
 * fixed message.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.data.managers.RideInfoManager;
import app.data.managers.TallanoConfigDataManager;
import app.deeplink.dispatchers.MainDeepLinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabDeepLinkDispatcherFactory implements Factory<MainDeepLinkHandler> {
  public final AppModule2 module;

  /**
   * Yields the RideInfoManager that becomes the handler's first constructor argument.
   */
  public final Provider<RideInfoManager> cabRideDataManagerProvider;
  public final Provider<TallanoConfigDataManager> configDataManagerProvider;

  public CabDeepLinkDispatcherFactory(AppModule2 module,
                                      Provider<RideInfoManager> cabRideDataManagerProvider,
                                      Provider<TallanoConfigDataManager> configDataManagerProvider) {
    this.module = module;
    this.cabRideDataManagerProvider = cabRideDataManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  @Override
  public MainDeepLinkHandler get() {
    return checkNotNull(module.provideCabDeepLinkDispatcher(cabRideDataManagerProvider.get(), configDataManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory for component code; nothing is resolved until get() runs.
   */
  public static Factory<MainDeepLinkHandler> create(AppModule2 module,
                                                    Provider<RideInfoManager> cabRideDataManagerProvider,
                                                    Provider<TallanoConfigDataManager> configDataManagerProvider) {
    return new CabDeepLinkDispatcherFactory(module, cabRideDataManagerProvider, configDataManagerProvider);
  }
}
