/*
 * Produces HomeContentManager by combining four inputs in AppModule2.provideSuperAppDataManager.
 * Its repository input is what SuperAppDataLayerFactory produces, and its location input is what
 * LocationDataManagerFactory produces. Its output is the type SuperAppDeepLinkDispatcherFactory
 * reads as dataManagerProvider. When its Providers are those factories, one get() here runs their
 * module calls first. It keeps no instance of its own.
 */
package app.di.provider;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoCreditDataManager;
import app.data.managers.LocationDataManager;
import app.data.managers.settings.SettingsInteractor;
import app.superapp.SuperAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides HomeContentManager. configProvider yields TallanoCreditDataManager, dataLayerProvider yields
 * SuperAppRepository and voucherDataHolderProvider yields SettingsInteractor.
 */
public final class SuperAppDataManagerFactory implements Factory<HomeContentManager> {
    public final AppModule2 module;

    /**
     * Because Provider types are invariant, a Provider of CreditDataManager, which
     * CreditDataManagerFactory supplies, cannot be passed here in place of this
     * TallanoCreditDataManager Provider.
     */
    public final Provider<TallanoCreditDataManager> configProvider;

    public final Provider<SuperAppRepository> dataLayerProvider;

    public final Provider<LocationDataManager> locationManagerProvider;

    public final Provider<SettingsInteractor> voucherDataHolderProvider;

    public SuperAppDataManagerFactory(
        AppModule2 module,
        Provider<TallanoCreditDataManager> configProvider,
        Provider<SuperAppRepository> dataLayerProvider,
        Provider<LocationDataManager> locationManagerProvider,
        Provider<SettingsInteractor> voucherDataHolderProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.dataLayerProvider = dataLayerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.voucherDataHolderProvider = voucherDataHolderProvider;
    }

    @Override
    public HomeContentManager get() {
        // TallanoCreditDataManager resolves first, then SuperAppRepository, LocationDataManager and
        // SettingsInteractor. If an earlier Provider throws, the later ones are skipped. A null
        // from provideSuperAppDataManager throws NullPointerException.
        return Preconditions.checkNotNull(
            module.provideSuperAppDataManager(configProvider.get(), dataLayerProvider.get(), locationManagerProvider.get(), voucherDataHolderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments, so null Providers fail later in get().
     */
    public static Factory<HomeContentManager> create(AppModule2 module,
                                                     Provider<TallanoCreditDataManager> configProvider,
                                                     Provider<SuperAppRepository> dataLayerProvider,
                                                     Provider<LocationDataManager> locationManagerProvider,
                                                     Provider<SettingsInteractor> voucherDataHolderProvider) {
        return new SuperAppDataManagerFactory(module, configProvider, dataLayerProvider, locationManagerProvider, voucherDataHolderProvider);
    }
}
