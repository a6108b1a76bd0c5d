/*
 * Fills the interactor's two injected fields from providers. injectMembers asks each provider for
 * one instance per call and assigns the data service first, then the config manager.
 */
package internet.packages.list;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;

import internet.data.source.ZaltaRexService;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<InternetPackagesListInteractor> {

    public final Provider<ZaltaRexService> dataManagerProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;

    public InteractorMembersInjector(Provider<ZaltaRexService> dataManagerProvider,
                                     Provider<ConfigDataManager> configDataManagerProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    public static MembersInjector<InternetPackagesListInteractor> create(Provider<ZaltaRexService> dataManagerProvider,
                                                                         Provider<ConfigDataManager> configDataManagerProvider) {

        return new InteractorMembersInjector(dataManagerProvider, configDataManagerProvider);
    }

    /**
     * Each static setter assigns one field and can be called without building an injector.
     */
    public static void injectDataLayer(InternetPackagesListInteractor instance, ZaltaRexService dataManager) {

        instance.dataManager = dataManager;
    }

    public static void injectTallanoConfigDataManager(InternetPackagesListInteractor instance, ConfigDataManager configDataManager) {

        instance.configDataManager = configDataManager;
    }

    /**
     * Both steps are plain assignments, so injecting the same instance twice replaces the earlier
     * objects with fresh provider results.
     */
    @Override
    public void injectMembers(InternetPackagesListInteractor instance) {
        injectDataLayer(instance, dataManagerProvider.get());
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
    }
}
