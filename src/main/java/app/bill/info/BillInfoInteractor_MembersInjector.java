/*
 * Dagger members injector that fills the two @Inject fields of BillInfoInteractor from providers,
 * either all at once through injectMembers or one field at a time through the static setters.
 */
package app.bill.info;

import dagger.MembersInjector;

import cab.snapp.fintech.bill_payment.data.BillApi;
import app.data.managers.HomeContentManager;

import javax.inject.Provider;

public final class BillInfoInteractor_MembersInjector implements MembersInjector<BillInfoInteractor> {
    public final Provider<BillApi> billPaymentDataLayerProvider;
    public final Provider<HomeContentManager> superAppDataManagerProvider;

    public BillInfoInteractor_MembersInjector(Provider<BillApi> billPaymentDataLayerProvider, Provider<HomeContentManager> superAppDataManagerProvider) {
        this.billPaymentDataLayerProvider = billPaymentDataLayerProvider;
        this.superAppDataManagerProvider = superAppDataManagerProvider;
    }

    /**
     * Factory that only wraps the two providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<BillInfoInteractor> create(Provider<BillApi> billPaymentDataLayerProvider, Provider<HomeContentManager> superAppDataManagerProvider) {
        return new BillInfoInteractor_MembersInjector(billPaymentDataLayerProvider, superAppDataManagerProvider);
    }

    /**
     * Calls get on each provider at every injection, so whether the same instance is reused
     * depends on the provider's scope.
     */
    @Override
    public void injectMembers(BillInfoInteractor instance) {
        injectBillPaymentDataLayer(instance, this.billPaymentDataLayerProvider.get());
        injectSuperAppDataManager(instance, this.superAppDataManagerProvider.get());
    }

    /**
     * Writes the public field directly and can be called alone, without any provider.
     */
    public static void injectBillPaymentDataLayer(BillInfoInteractor instance, BillApi billPaymentDataLayer) {
        instance.billPaymentDataLayer = billPaymentDataLayer;
    }

    public static void injectSuperAppDataManager(BillInfoInteractor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }
}
