/*
 * Dagger members injector that fills the three @Inject fields of ZaltaRexPurchaseInteractor from
 * providers. create builds an injector from the providers. injectMembers takes one value from each
 * provider and passes it to a static inject method, which assigns the interactor's public field
 * directly.
 */
package zaltarex.select.interactor;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;

import internet.data.source.ZaltaRexService;

import javax.inject.Provider;

public final class ZaltaRexPurchaseInteractor_MembersInjector implements MembersInjector<ZaltaRexPurchaseInteractor> {
    /**
     * One provider per injected field. get is called once per injectMembers call, so whether
     * interactors share an instance depends on each provider's scope.
     */
    public final Provider<ZaltaRexService> dataLayerProvider;
    public final Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider;
    public final Provider<HomeContentManager> superAppDataManagerProvider;

    public ZaltaRexPurchaseInteractor_MembersInjector(Provider<ZaltaRexService> dataLayerProvider, Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider, Provider<HomeContentManager> superAppDataManagerProvider) {
        this.dataLayerProvider = dataLayerProvider;
        this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
        this.superAppDataManagerProvider = superAppDataManagerProvider;
    }

    public static MembersInjector<ZaltaRexPurchaseInteractor> create(Provider<ZaltaRexService> dataLayerProvider, Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider, Provider<HomeContentManager> superAppDataManagerProvider) {
        return new ZaltaRexPurchaseInteractor_MembersInjector(dataLayerProvider, tallanoConfigDataManagerProvider, superAppDataManagerProvider);
    }

    @Override
    public void injectMembers(ZaltaRexPurchaseInteractor instance) {
        // The interactor reads dataLayer in onUnitCreated, tallanoConfigDataManager in
        // getUserCellphone and superAppDataManager in onDestroy, so all three must be set before
        // those run.
        injectDataLayer(instance, dataLayerProvider.get());
        injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
        injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
    }

    /**
     * These static setters can also fill a single field without building an injector.
     */
    public static void injectDataLayer(ZaltaRexPurchaseInteractor instance, ZaltaRexService dataLayer) {
        instance.dataLayer = dataLayer;
    }

    public static void injectTallanoConfigDataManager(ZaltaRexPurchaseInteractor instance, TallanoConfigDataManager tallanoConfigDataManager) {
        instance.tallanoConfigDataManager = tallanoConfigDataManager;
    }

    public static void injectSuperAppDataManager(ZaltaRexPurchaseInteractor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }

}
