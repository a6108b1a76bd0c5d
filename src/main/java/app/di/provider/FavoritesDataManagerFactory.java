/*
 * Passes three upstream values to the module and throws NullPointerException rather than returning
 * null. Its TallanoDataLayer input is the type DataLayerFactory produces. When that factory backs
 * dataLayerProvider, each get() here also runs its module call. The factory stores nothing beyond
 * its constructor arguments.
 */
package app.di.provider;

import android.app.Application;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.FavoritesDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides FavoritesDataManager from the Application, TallanoDataLayer and ConfigDataManager through
 * provideTallanoFavoritesDataManager.
 */
public final class FavoritesDataManagerFactory implements Factory<FavoritesDataManager> {
    public final AppModule2 module;

    public final Provider<Application> applicationProvider;

    public final Provider<TallanoDataLayer> dataLayerProvider;

    /**
     * Typed to ConfigDataManager rather than TallanoConfigDataManager, the type
     * ConfigDataManagerFactory returns.
     */
    public final Provider<ConfigDataManager> configManagerProvider;

    public FavoritesDataManagerFactory(
        AppModule2 module,
        Provider<Application> applicationProvider,
        Provider<TallanoDataLayer> dataLayerProvider,
        Provider<ConfigDataManager> configManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.configManagerProvider = configManagerProvider;
    }

    /**
     * Evaluates Application, then TallanoDataLayer, then ConfigDataManager. If any Provider
     * throws, the later ones are skipped and the module is not called.
     */
    @Override
    public FavoritesDataManager get() {
        return Preconditions.checkNotNull(
            module.provideTallanoFavoritesDataManager(applicationProvider.get(), dataLayerProvider.get(), configManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the arguments, and null ones surface later in get().
     */
    public static Factory<FavoritesDataManager> create(AppModule2 module,
                                                       Provider<Application> applicationProvider,
                                                       Provider<TallanoDataLayer> dataLayerProvider,
                                                       Provider<ConfigDataManager> configManagerProvider) {
        return new FavoritesDataManagerFactory(module, applicationProvider, dataLayerProvider, configManagerProvider);
    }
}
