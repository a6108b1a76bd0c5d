/*
 * Dagger members injector for BillConfirmPaymentInteractor, setting billPaymentDataLayer and
 * configDataManager from their providers.
 */
package app.billpayment.confirm;

import dagger.MembersInjector;

import cab.snapp.fintech.bill_payment.data.BillApi;
import app.core.passenger.data.ConfigDataManager;

import javax.inject.Provider;

public final class BillConfirmPaymentInteractor_MembersInjector implements MembersInjector<BillConfirmPaymentInteractor> {
    public final Provider<BillApi> billPaymentDataLayerProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;

    public BillConfirmPaymentInteractor_MembersInjector(Provider<BillApi> billPaymentDataLayerProvider, Provider<ConfigDataManager> configDataManagerProvider) {
        this.billPaymentDataLayerProvider = billPaymentDataLayerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    /**
     * Factory that only wraps the two providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<BillConfirmPaymentInteractor> create(Provider<BillApi> billPaymentDataLayerProvider, Provider<ConfigDataManager> configDataManagerProvider) {
        return new BillConfirmPaymentInteractor_MembersInjector(billPaymentDataLayerProvider, configDataManagerProvider);
    }

    /**
     * Each call pulls a value from both providers and writes it through the static setters below.
     */
    @Override
    public void injectMembers(BillConfirmPaymentInteractor instance) {
        injectBillPaymentDataLayer(instance, this.billPaymentDataLayerProvider.get());
        injectTallanoConfigDataManager(instance, this.configDataManagerProvider.get());
    }

    public static void injectBillPaymentDataLayer(BillConfirmPaymentInteractor instance, BillApi billPaymentDataLayer) {
        instance.billPaymentDataLayer = billPaymentDataLayer;
    }

    /**
     * Assigns the configDataManager field that requestSubmitBill reads for the profile phone
     * number.
     */
    public static void injectTallanoConfigDataManager(BillConfirmPaymentInteractor instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }
}
