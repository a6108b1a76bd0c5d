/*
 * Produces the TallanoDataLayer from a UserAccountManager, a ReportManagerHelper and
 * NetworkModules by delegating to AppModule2.provideTallanoDataLayer. It holds only the module and
 * three Providers and caches nothing. Whether callers share one data layer is therefore decided by
 * the Provider that wraps this factory or by the module, not here.
 */
package app.di.provider;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import app.core.account.UserAccountManager;
import app.deeplink.ReportManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TallanoDataLayer, which the config, credit, favorites and voucher factories take as a
 * dependency. appConfigProvider yields AccountManager.
 */
public final class DataLayerFactory implements Factory<TallanoDataLayer> {
    public final AppModule2 module;

    /**
     * Typed to UserAccountManager, the first argument to provideTallanoDataLayer.
     */
    public final Provider<UserAccountManager> appConfigProvider;

    public final Provider<ReportManagerHelper> cacheProvider;

    /**
     * NetworkModules is also taken by CheetahModuleFactory, EventManagerConfigFactory and
     * SuperAppDataLayerFactory.
     */
    public final Provider<NetworkModules> networkModulesProvider;

    public DataLayerFactory(
        AppModule2 module,
        Provider<UserAccountManager> appConfigProvider,
        Provider<ReportManagerHelper> cacheProvider,
        Provider<NetworkModules> networkModulesProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.cacheProvider = cacheProvider;
        this.networkModulesProvider = networkModulesProvider;
    }

    @Override
    public TallanoDataLayer get() {
        // On each call AccountManager, then ReportManagerHelper, then NetworkModules are resolved.
        // A null from provideTallanoDataLayer throws NullPointerException.
        return Preconditions.checkNotNull(
            module.provideTallanoDataLayer(appConfigProvider.get(), cacheProvider.get(), networkModulesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only constructs the factory; nothing is resolved or null-checked until get().
     */
    public static Factory<TallanoDataLayer> create(AppModule2 module,
                                                 Provider<UserAccountManager> appConfigProvider,
                                                 Provider<ReportManagerHelper> cacheProvider,
                                                 Provider<NetworkModules> networkModulesProvider) {
        return new DataLayerFactory(module, appConfigProvider, cacheProvider, networkModulesProvider);
    }
}
