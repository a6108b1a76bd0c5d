/*
 * Supplies CabPriceDataManager to Dagger by resolving a TallanoDataLayer, a KeyValueStore and a
 * LocaleManager on every get(). Those three are forwarded to
 * AppModule2.provideCabPriceDataManager, so each call yields a new manager. A null return is
 * rejected with a NullPointerException carrying the fixed message.
 */
package app.di.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.deeplink.LocaleManager;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data.cab.price.CabPriceDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabPriceDataManagerFactory implements Factory<CabPriceDataManager> {
  public final AppModule2 module;

  public final Provider<TallanoDataLayer> dataLayerProvider;

  public final Provider<KeyValueStore> appStorageProvider;

  /**
   * LocaleManager itself needs NetworkModules, so resolving it on each get() also builds part of
   * the networking graph.
   */
  public final Provider<LocaleManager> localeManagerProvider;

  public CabPriceDataManagerFactory(AppModule2 module, Provider<TallanoDataLayer> dataLayerProvider,
                                    Provider<KeyValueStore> appStorageProvider,
                                    Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.dataLayerProvider = dataLayerProvider;
    this.appStorageProvider = appStorageProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public CabPriceDataManager get() {
    // Java evaluates the arguments left to right, so the data layer is resolved first, then
    // storage, then locale, matching the module method's parameter order.
    return checkNotNull(module.provideCabPriceDataManager(dataLayerProvider.get(), appStorageProvider.get(), localeManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CabPriceDataManager> create(AppModule2 module,
                                                    Provider<TallanoDataLayer> dataLayerProvider,
                                                    Provider<KeyValueStore> appStorageProvider,
                                                    Provider<LocaleManager> localeManagerProvider) {
    return new CabPriceDataManagerFactory(module, dataLayerProvider, appStorageProvider, localeManagerProvider);
  }
}
