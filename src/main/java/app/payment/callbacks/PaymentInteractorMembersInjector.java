/*
 * Fills the injectable fields of a PaymentInteractor from five Dagger providers. The providers are
 * captured once through create or the constructor. Each injectMembers call then asks every
 * provider for a value with get and hands it to a static setter, which writes the matching field
 * on the interactor. The static setters can also be called alone to set a single field.
 */
package app.payment.callbacks;

import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class PaymentInteractorMembersInjector implements MembersInjector<PaymentInteractor> {
    /**
     * Providers are held rather than values, so each injectMembers call fetches new get results;
     * whether those are shared instances depends on how the providers are scoped.
     */
    public final Provider<CabProfileDataManager> cabProfileDataManagerProvider;

    public final Provider<TallanoDataLayer> dataLayerProvider;

    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public final Provider<RideDataManager> rideDataManagerProvider;

    public final Provider<ConfigDataManager> configDataManagerProvider;

    /**
     * Each static setter writes one field directly with no null check, so a null argument is
     * stored as is.
     */
    public static void injectCabProfileDataManager(PaymentInteractor paymentInteractor, CabProfileDataManager interactorCabProfileDataManager) {
        paymentInteractor.cabProfileDataManager = interactorCabProfileDataManager;
    }

    public static void injectConfigDataManager(PaymentInteractor paymentInteractor, ConfigDataManager interactorConfigDataManager) {
        paymentInteractor.configDataManager = interactorConfigDataManager;
    }

    public static void injectReportManagerHelper(PaymentInteractor paymentInteractor, ReportManagerHelper interactorReportManagerHelper) {
        paymentInteractor.reportManagerHelper = interactorReportManagerHelper;
    }

    public static void injectTallanoDataLayer(PaymentInteractor paymentInteractor, TallanoDataLayer interactorDataLayer) {
        paymentInteractor.dataLayer = interactorDataLayer;
    }

    public static void injectTallanoRideDataManager(PaymentInteractor paymentInteractor, RideDataManager interactorRideDataManager) {
        paymentInteractor.rideDataManager = interactorRideDataManager;
    }

    /**
     * Only forwards the five providers to the constructor in the same order; each parameter has a
     * distinct type argument, so two cannot be swapped by mistake.
     */
    public static MembersInjector<PaymentInteractor> create(Provider<CabProfileDataManager> interactorCabProfileDataManagerProvider, Provider<TallanoDataLayer> interactorDataLayerProvider, Provider<ReportManagerHelper> interactorReportManagerHelperProvider, Provider<RideDataManager> interactorRideDataManagerProvider, Provider<ConfigDataManager> interactorConfigDataManagerProvider) {
        return new PaymentInteractorMembersInjector(interactorCabProfileDataManagerProvider, interactorDataLayerProvider, interactorReportManagerHelperProvider, interactorRideDataManagerProvider, interactorConfigDataManagerProvider);
    }

    @Override
    public void injectMembers(PaymentInteractor paymentInteractor) {
        injectCabProfileDataManager(paymentInteractor, this.cabProfileDataManagerProvider.get());
        injectTallanoDataLayer(paymentInteractor, this.dataLayerProvider.get());
        injectReportManagerHelper(paymentInteractor, this.reportManagerHelperProvider.get());
        injectTallanoRideDataManager(paymentInteractor, this.rideDataManagerProvider.get());
        injectConfigDataManager(paymentInteractor, this.configDataManagerProvider.get());
    }

    public PaymentInteractorMembersInjector(Provider<CabProfileDataManager> interactorCabProfileDataManagerProvider, Provider<TallanoDataLayer> interactorDataLayerProvider, Provider<ReportManagerHelper> interactorReportManagerHelperProvider, Provider<RideDataManager> interactorRideDataManagerProvider, Provider<ConfigDataManager> interactorConfigDataManagerProvider) {
        this.cabProfileDataManagerProvider = interactorCabProfileDataManagerProvider;
        this.dataLayerProvider = interactorDataLayerProvider;
        this.reportManagerHelperProvider = interactorReportManagerHelperProvider;
        this.rideDataManagerProvider = interactorRideDataManagerProvider;
        this.configDataManagerProvider = interactorConfigDataManagerProvider;
    }
}
