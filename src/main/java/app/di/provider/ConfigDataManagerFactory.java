package app.di.provider;

import android.app.Application;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink2.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConfigDataManager through the module's provideTallanoConfigDataManager. It keeps no
 * instance, so every get() resolves its Providers and calls the module again.
 */
public final class ConfigDataManagerFactory implements Factory<ConfigDataManager> {
    public final AppModule2 module;

    public final Provider<Application> applicationProvider;

    public final Provider<TallanoDataLayer> dataLayerProvider;

    public final Provider<ReportManagerHelper> cacheProvider;

    public ConfigDataManagerFactory(
        AppModule2 module,
        Provider<Application> applicationProvider,
        Provider<TallanoDataLayer> dataLayerProvider,
        Provider<ReportManagerHelper> cacheProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ConfigDataManager get() {
        // Providers resolve left to right in argument order. A null from the module throws
        // NullPointerException with the message below instead of reaching the consumer.
        return Preconditions.checkNotNull(
            module.provideTallanoConfigDataManager(applicationProvider.get(), dataLayerProvider.get(), cacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigDataManager> create(AppModule2 module,
                                                    Provider<Application> applicationProvider,
                                                    Provider<TallanoDataLayer> dataLayerProvider,
                                                    Provider<ReportManagerHelper> cacheProvider) {
        return new ConfigDataManagerFactory(module, applicationProvider, dataLayerProvider, cacheProvider);
    }
}
