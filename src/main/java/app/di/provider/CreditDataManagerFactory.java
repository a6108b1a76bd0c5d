/*
 * Turns a TallanoConfigDataManager, a TallanoDataLayer and a ReportManagerHelper into a
 * CreditDataManager through AppModule2. Two of its inputs are the output types of
 * ConfigDataManagerFactory and DataLayerFactory. When its Providers are backed by those factories,
 * one get() here also runs their module calls first. The result is never held here.
 */
package app.di.provider;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.data.managers.TallanoConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.deeplink.ReportManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CreditDataManager through provideTallanoCreditDataManager. cacheProvider yields the
 * ReportManagerHelper passed as the third argument.
 */
public final class CreditDataManagerFactory implements Factory<CreditDataManager> {
    public final AppModule2 module;

    /**
     * Yields the concrete TallanoConfigDataManager, not the ConfigDataManager type that other
     * factories in this package ask for.
     */
    public final Provider<TallanoConfigDataManager> configManagerProvider;

    public final Provider<TallanoDataLayer> dataLayerProvider;

    public final Provider<ReportManagerHelper> cacheProvider;

    public CreditDataManagerFactory(
        AppModule2 module,
        Provider<TallanoConfigDataManager> configManagerProvider,
        Provider<TallanoDataLayer> dataLayerProvider,
        Provider<ReportManagerHelper> cacheProvider) {
        this.module = module;
        this.configManagerProvider = configManagerProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CreditDataManager get() {
        // TallanoConfigDataManager resolves before the data layer on every call. A null from the module
        // raises NullPointerException rather than being returned.
        return Preconditions.checkNotNull(
            module.provideTallanoCreditDataManager(configManagerProvider.get(), dataLayerProvider.get(), cacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wrapper around the constructor. It resolves nothing, so the module and the Providers
     * are first used in get().
     */
    public static Factory<CreditDataManager> create(AppModule2 module,
                                                    Provider<TallanoConfigDataManager> configManagerProvider,
                                                    Provider<TallanoDataLayer> dataLayerProvider,
                                                    Provider<ReportManagerHelper> cacheProvider) {
        return new CreditDataManagerFactory(module, configManagerProvider, dataLayerProvider, cacheProvider);
    }
}
