/*
 * Produces ServicesDeepLinkHandler from a Context and three managers through
 * AppModule2.provideSuperAppDeepLinkDispatcher. Its HomeContentManager is the output of
 * SuperAppDataManagerFactory, and its TallanoConfigDataManager is the output of
 * ConfigDataManagerFactory. When linked to those factories, a single get() can run a chain
 * reaching back through SuperAppRepository, LocationDataManager and TallanoDataLayer before this
 * module call. No instance is kept, so repeated calls repeat that chain unless an outer Provider
 * caches the result.
 */
package app.di.provider;

import android.content.Context;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.deeplink.dispatchers.ServicesDeepLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ServicesDeepLinkHandler, the type DeepLinkHelperFactory receives through its
 * dispatcherProvider. dataManagerProvider yields HomeContentManager and dataHolderProvider yields
 * TallanoRideDataManager.
 */
public final class SuperAppDeepLinkDispatcherFactory implements Factory<ServicesDeepLinkHandler> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    public final Provider<HomeContentManager> dataManagerProvider;

    /**
     * Typed to TallanoRideDataManager, and it is the third argument.
     */
    public final Provider<TallanoRideDataManager> dataHolderProvider;

    /**
     * Typed to TallanoConfigDataManager, the exact type ConfigDataManagerFactory returns.
     */
    public final Provider<TallanoConfigDataManager> configManagerProvider;

    public SuperAppDeepLinkDispatcherFactory(
        AppModule2 module,
        Provider<Context> contextProvider,
        Provider<HomeContentManager> dataManagerProvider,
        Provider<TallanoRideDataManager> dataHolderProvider,
        Provider<TallanoConfigDataManager> configManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.dataHolderProvider = dataHolderProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public ServicesDeepLinkHandler get() {
        // Per call the resolution order is Context, HomeContentManager, TallanoRideDataManager,
        // TallanoConfigDataManager. If one throws, the later ones are never resolved. A null result from
        // the module throws NullPointerException.
        return Preconditions.checkNotNull(
            module.provideSuperAppDeepLinkDispatcher(contextProvider.get(), dataManagerProvider.get(), dataHolderProvider.get(), configManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the arguments, and nothing is resolved or null-checked until get().
     */
    public static Factory<ServicesDeepLinkHandler> create(AppModule2 module,
                                                          Provider<Context> contextProvider,
                                                          Provider<HomeContentManager> dataManagerProvider,
                                                          Provider<TallanoRideDataManager> dataHolderProvider,
                                                          Provider<TallanoConfigDataManager> configManagerProvider) {
        return new SuperAppDeepLinkDispatcherFactory(module, contextProvider, dataManagerProvider, dataHolderProvider, configManagerProvider);
    }
}
