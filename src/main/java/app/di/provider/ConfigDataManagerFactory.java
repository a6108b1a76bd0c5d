/*
 * Wires five dependencies into AppModule2.provideTallanoConfigDataManager: the Application,
 * ConfigApiService, KeyValueStore, TallanoDataLayer and a ReportManagerHelper. Its
 * TallanoDataLayer input is the type DataLayerFactory returns. Its TallanoConfigDataManager output
 * is the type CreditDataManagerFactory and SuperAppDeepLinkDispatcherFactory take, so it sits
 * between those factories in the graph.
 */
package app.di.provider;

import android.app.Application;

import app.data.managers.TallanoConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.config.ConfigApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TallanoConfigDataManager through the module's provideTallanoConfigDataManager. It keeps no
 * instance, so every get() resolves its Providers and calls the module again.
 */
public final class ConfigDataManagerFactory implements Factory<TallanoConfigDataManager> {
    public final AppModule2 module;

    public final Provider<Application> applicationProvider;

    public final Provider<ConfigApiService> configApiServiceProvider;

    public final Provider<KeyValueStore> keyValueStoreProvider;

    public final Provider<TallanoDataLayer> dataLayerProvider;

    /**
     * Typed to ReportManagerHelper, and it supplies the fifth and last argument.
     */
    public final Provider<ReportManagerHelper> cacheProvider;

    public ConfigDataManagerFactory(
        AppModule2 module,
        Provider<Application> applicationProvider,
        Provider<ConfigApiService> configApiServiceProvider,
        Provider<KeyValueStore> keyValueStoreProvider,
        Provider<TallanoDataLayer> dataLayerProvider,
        Provider<ReportManagerHelper> cacheProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configApiServiceProvider = configApiServiceProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Arguments are evaluated left to right, so resolution runs Application, ConfigApiService,
     * KeyValueStore, TallanoDataLayer, ReportManagerHelper. An exception from any of them aborts
     * the call before the module runs. A null from the module raises NullPointerException.
     */
    @Override
    public TallanoConfigDataManager get() {
        return Preconditions.checkNotNull(
            module.provideTallanoConfigDataManager(applicationProvider.get(), configApiServiceProvider.get(), keyValueStoreProvider.get(), dataLayerProvider.get(), cacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory without resolving anything. Null Providers are stored as given and fail
     * only once get() runs.
     */
    public static Factory<TallanoConfigDataManager> create(AppModule2 module,
                                                    Provider<Application> applicationProvider,
                                                    Provider<ConfigApiService> configApiServiceProvider,
                                                    Provider<KeyValueStore> keyValueStoreProvider,
                                                    Provider<TallanoDataLayer> dataLayerProvider,
                                                    Provider<ReportManagerHelper> cacheProvider) {
        return new ConfigDataManagerFactory(module, applicationProvider, configApiServiceProvider, keyValueStoreProvider, dataLayerProvider, cacheProvider);
    }
}
