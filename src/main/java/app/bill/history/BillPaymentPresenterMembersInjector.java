/*
 * Dagger members injector that fills the billPaymentApi field of a BillPaymentHistoryInteractor.
 * create wraps a BillApi provider. injectMembers asks that provider for a value on every call and
 * writes it through the static helper. The helper can also be called directly to set a chosen
 * BillApi.
 */
package app.bill.history;

import dagger.MembersInjector;

import cab.snapp.fintech.bill_payment.data.BillApi;

import javax.inject.Provider;

public final class BillPaymentPresenterMembersInjector implements MembersInjector<BillPaymentHistoryInteractor> {
    public final Provider<BillApi> dataLayerProvider;

    public BillPaymentPresenterMembersInjector(Provider<BillApi> dataLayerProvider) {
        this.dataLayerProvider = dataLayerProvider;
    }

    public static MembersInjector<BillPaymentHistoryInteractor> create(Provider<BillApi> dataLayerProvider) {
        return new BillPaymentPresenterMembersInjector(dataLayerProvider);
    }

    public static void injectBillPaymentDataLayer(BillPaymentHistoryInteractor instance, BillApi billPaymentDataLayer) {
        instance.billPaymentApi = billPaymentDataLayer;
    }

    @Override
    public void injectMembers(BillPaymentHistoryInteractor instance) {
        // Each injection calls get() again, so the provider's scoping decides whether instances
        // share one BillApi.
        injectBillPaymentDataLayer(instance, dataLayerProvider.get());
    }
}
