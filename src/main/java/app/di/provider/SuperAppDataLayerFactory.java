/*
 * Builds SuperAppRepository from NetworkModules and SuperAppNetworkModules through
 * AppModule2.provideSuperAppDataLayer. SuperAppRepository is the type SuperAppDataManagerFactory
 * takes as its dataLayerProvider, so this factory feeds that one when they are linked.
 */
package app.di.provider;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import app.superapp.SuperAppNetworkModules;
import app.superapp.SuperAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperAppDataLayerFactory implements Factory<SuperAppRepository> {
    public final AppModule2 module;

    public final Provider<NetworkModules> networkModulesProvider;

    /**
     * Typed to SuperAppNetworkModules, and it is the second argument.
     */
    public final Provider<SuperAppNetworkModules> deepLinkProvider;

    public SuperAppDataLayerFactory(
        AppModule2 module,
        Provider<NetworkModules> networkModulesProvider,
        Provider<SuperAppNetworkModules> deepLinkProvider) {
        this.module = module;
        this.networkModulesProvider = networkModulesProvider;
        this.deepLinkProvider = deepLinkProvider;
    }

    /**
     * NetworkModules resolves before SuperAppNetworkModules. A throw from either skips the module
     * call, and a null repository becomes NullPointerException.
     */
    @Override
    public SuperAppRepository get() {
        return Preconditions.checkNotNull(
            module.provideSuperAppDataLayer(networkModulesProvider.get(), deepLinkProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Construction only; nothing resolves here.
     */
    public static Factory<SuperAppRepository> create(AppModule2 module,
                                                     Provider<NetworkModules> networkModulesProvider,
                                                     Provider<SuperAppNetworkModules> deepLinkProvider) {
        return new SuperAppDataLayerFactory(module, networkModulesProvider, deepLinkProvider);
    }
}
