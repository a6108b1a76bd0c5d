/*
 * Supplies CabProfileDataManager to Dagger by resolving its config manager, data layer and report
 * helper providers on each get(). It hands them to AppModule2.provideCabProfileDataManager, which
 * builds a new manager every time. A null result raises a NullPointerException with the fixed
 * message instead of entering the graph.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.data.managers.TallanoConfigDataManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabProfileDataManagerFactory implements Factory<CabProfileDataManager> {
  public final AppModule2 module;

  public final Provider<TallanoConfigDataManager> configDataManagerProvider;

  public final Provider<TallanoDataLayer> dataLayerProvider;

  /**
   * Supplies the ReportManagerHelper given as the data manager's third constructor argument.
   */
  public final Provider<ReportManagerHelper> cabRequestProvider;

  public CabProfileDataManagerFactory(AppModule2 module,
                                      Provider<TallanoConfigDataManager> configDataManagerProvider,
                                      Provider<TallanoDataLayer> dataLayerProvider,
                                      Provider<ReportManagerHelper> cabRequestProvider) {
    this.module = module;
    this.configDataManagerProvider = configDataManagerProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.cabRequestProvider = cabRequestProvider;
  }

  @Override
  public CabProfileDataManager get() {
    // Argument order must match provideCabProfileDataManager: config manager, data layer, then
    // report helper. Two of these are distinct types, so a swap fails to compile, but a change of
    // order in the module must be mirrored here.
    return checkNotNull(module.provideCabProfileDataManager(configDataManagerProvider.get(), dataLayerProvider.get(), cabRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CabProfileDataManager> create(AppModule2 module,
                                                      Provider<TallanoConfigDataManager> configDataManagerProvider,
                                                      Provider<TallanoDataLayer> dataLayerProvider,
                                                      Provider<ReportManagerHelper> cabRequestProvider) {
    return new CabProfileDataManagerFactory(module, configDataManagerProvider, dataLayerProvider, cabRequestProvider);
  }
}
