/*
 * Dagger members injector that sets the interactor's three injectable fields from providers.
 * injectMembers asks each provider for an instance on every call and assigns it through the
 * matching static helper. The helpers can also be called on their own to set a single field.
 */
package app.shared.fintech.zaltarex.old.confirmpayment;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.DeepLinkManager;
import internet.data.source.ZaltaRexService;

import javax.inject.Provider;

public final class ZaltaRexConfirmPaymentInteractorMembersInjector implements MembersInjector<ZaltaRexConfirmPaymentInteractor> {
    public final Provider<ZaltaRexService> dataLayerProvider;
    public final Provider<DeepLinkManager> deepLinkHelperProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;

    /**
     * Constructor order is service, config manager, deep-link manager, which differs from the
     * field declaration order; create takes the same order, so callers must pass providers in it.
     */
    public ZaltaRexConfirmPaymentInteractorMembersInjector(Provider<ZaltaRexService> provider, Provider<ConfigDataManager> provider2, Provider<DeepLinkManager> provider3) {
        this.dataLayerProvider = provider;
        this.configDataManagerProvider = provider2;
        this.deepLinkHelperProvider = provider3;
    }

    public static MembersInjector<ZaltaRexConfirmPaymentInteractor> create(Provider<ZaltaRexService> provider, Provider<ConfigDataManager> provider2, Provider<DeepLinkManager> provider3) {
        return new ZaltaRexConfirmPaymentInteractorMembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ZaltaRexConfirmPaymentInteractor zaltaRexConfirmPaymentInteractor) {
        // Fields are set in the order service, config manager, deep-link manager, and each get
        // happens at injection time, not at construction.
        injectDataLayer(zaltaRexConfirmPaymentInteractor, this.dataLayerProvider.get());
        injectTallanoConfigDataManager(zaltaRexConfirmPaymentInteractor, this.configDataManagerProvider.get());
        injectDeepLinkHelper(zaltaRexConfirmPaymentInteractor, this.deepLinkHelperProvider.get());
    }

    public static void injectDataLayer(ZaltaRexConfirmPaymentInteractor zaltaRexConfirmPaymentInteractor, ZaltaRexService zaltaRexService) {
        zaltaRexConfirmPaymentInteractor.dataLayer = zaltaRexService;
    }

    public static void injectTallanoConfigDataManager(ZaltaRexConfirmPaymentInteractor zaltaRexConfirmPaymentInteractor, ConfigDataManager configDataManager) {
        zaltaRexConfirmPaymentInteractor.configDataManager = configDataManager;
    }

    public static void injectDeepLinkHelper(ZaltaRexConfirmPaymentInteractor zaltaRexConfirmPaymentInteractor, DeepLinkManager deepLinkManager) {
        zaltaRexConfirmPaymentInteractor.deepLinkHelper = deepLinkManager;
    }
}
