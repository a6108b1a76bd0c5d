/*
 * Fills the five injected fields of a PromotionsInteractor from Dagger providers. The constructor,
 * or create, captures one Provider for each dependency. injectMembers then calls get on each
 * provider and assigns the result through a static helper, one helper per field. Those helpers can
 * also be called on their own to set a single field without touching the others.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.deeplink.ReportManagerHelper;
import app.core.passenger.data.ConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so every injectMembers call asks each provider again.
 * Whether that returns the same object each time depends on the provider behind it.
 */
public final class PromotionsInteractorMembersInjector implements MembersInjector<PromotionsInteractor> {
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<VoucherManager> voucherDataManagerProvider;
    public final Provider<ConfigDataManager> configDataManagerProvider;
    public final Provider<TallanoRideDataManager> rideDataManagerProvider;

    public PromotionsInteractorMembersInjector(Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider,
                                               Provider<VoucherManager> voucherDataManagerProvider, Provider<ConfigDataManager> configDataManagerProvider,
                                               Provider<TallanoRideDataManager> rideDataManagerProvider) {
        this.tallanoDataLayerProvider = tallanoDataLayerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.voucherDataManagerProvider = voucherDataManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.rideDataManagerProvider = rideDataManagerProvider;
    }

    /**
     * Static factory that only forwards its providers, in the same order, to the constructor and
     * returns the result typed as MembersInjector.
     */
    public static MembersInjector<PromotionsInteractor> create(Provider<TallanoDataLayer> tallanoDataLayerProvider,
                                                               Provider<ReportManagerHelper> reportManagerHelperProvider,
                                                               Provider<VoucherManager> voucherDataManagerProvider,
                                                               Provider<ConfigDataManager> configDataManagerProvider,
                                                               Provider<TallanoRideDataManager> rideDataManagerProvider) {
        return new PromotionsInteractorMembersInjector(tallanoDataLayerProvider,
                reportManagerHelperProvider,
                voucherDataManagerProvider,
                configDataManagerProvider,
                rideDataManagerProvider);
    }

    /**
     * Fields are assigned one after another in declaration order. If a provider's get throws, the
     * fields after it are left unassigned by this call.
     */
    @Override
    public void injectMembers(PromotionsInteractor instance) {
        injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectTallanoVoucherDataManager(instance, voucherDataManagerProvider.get());
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
        injectTallanoRideDataManager(instance, rideDataManagerProvider.get());
    }

    /**
     * Each static helper writes one public field with no null check, so passing null sets that
     * field to null.
     */
    public static void injectTallanoDataLayer(PromotionsInteractor instance, TallanoDataLayer tallanoDataLayer) {
        instance.tallanoDataLayer = tallanoDataLayer;
    }

    public static void injectReportManagerHelper(PromotionsInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    /**
     * The helper names differ from the field names; this one sets voucherDataManager and the next
     * sets configDataManager. Trace assignments by the field name.
     */
    public static void injectTallanoVoucherDataManager(PromotionsInteractor instance, VoucherManager voucherDataManager) {
        instance.voucherDataManager = voucherDataManager;
    }

    public static void injectTallanoConfigDataManager(PromotionsInteractor instance, ConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    public static void injectTallanoRideDataManager(PromotionsInteractor instance, TallanoRideDataManager rideDataManager) {
        instance.rideDataManager = rideDataManager;
    }
}
