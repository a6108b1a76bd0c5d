/*
 * Dagger members injector that fills the interactor's two injected fields from providers.
 * injectMembers asks each provider for a value when it is called and hands the value to a static
 * setter: first the service, then the config manager. The static setters can also be called to
 * inject either field on its own.
 */
package app.zaltarex.selection;

import dagger.MembersInjector;

import app.core.passenger.data.SnappConfigDataManager;
import internet.data.source.ZaltaRexService;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<ZaltaRexInteractor> {

    public final Provider<ZaltaRexService> dataLayerProvider;
    public final Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider;

    public InteractorMembersInjector(Provider<ZaltaRexService> dataLayerProvider, Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider) {
        this.dataLayerProvider = dataLayerProvider;
        this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
    }

    public static MembersInjector<ZaltaRexInteractor> create(Provider<ZaltaRexService> dataLayerProvider, Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider) {
        return new InteractorMembersInjector(dataLayerProvider, tallanoConfigDataManagerProvider);
    }

    @Override
    public void injectMembers(ZaltaRexInteractor instance) {
        // Each injection calls get() again, so whether instances are shared depends on how the
        // providers are bound.
        injectDataLayer(instance, dataLayerProvider.get());
        injectTallanoConfigDataManager(instance, tallanoConfigDataManagerProvider.get());
    }

    public static void injectDataLayer(ZaltaRexInteractor instance, ZaltaRexService dataLayer) {
        instance.dataLayer = dataLayer;
    }

    public static void injectTallanoConfigDataManager(ZaltaRexInteractor instance, SnappConfigDataManager tallanoConfigDataManager) {
        instance.tallanoConfigDataManager = tallanoConfigDataManager;
    }
}
