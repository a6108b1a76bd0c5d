/*
 * Dagger members injector for PromoController. It copies six dependencies into the controller's
 * fields: config data, ride data, data layer, reporting, voucher handling and coach marks. The
 * constructor or create keeps the providers, and injectMembers pulls one instance from each. The
 * static inject helpers set a single field from a value passed in, without using any provider.
 */
package cab.snapp.passenger.footer.ride_interactor;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.coachmark.CoachMarkManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.VoucherManager;
import app.deeplink.CrashLogger.Reporting.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideInteractorMembersInjector implements MembersInjector<PromoController> {
  /**
   * Each provider field is kept for the injector's lifetime and read again on every injectMembers
   * call.
   */
  public final Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider;

  public final Provider<TallanoRideDataManager> rideDataManagerProvider;

  public final Provider<TallanoDataLayer> dataLayerProvider;

  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<VoucherManager> voucherDataManagerProvider;

  public final Provider<CoachMarkManager> coachMarkManagerProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public RideInteractorMembersInjector(Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider, Provider<TallanoRideDataManager> rideDataManagerProvider, Provider<TallanoDataLayer> dataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<VoucherManager> voucherDataManagerProvider, Provider<CoachMarkManager> coachMarkManagerProvider) {  
    this.tallanoConfigDataManagerProvider = tallanoConfigDataManagerProvider;
    this.rideDataManagerProvider = rideDataManagerProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.voucherDataManagerProvider = voucherDataManagerProvider;
    this.coachMarkManagerProvider = coachMarkManagerProvider;
  }

  /**
   * Factory with the same effect as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PromoController> create(Provider<TallanoConfigDataManager> tallanoConfigDataManagerProvider, Provider<TallanoRideDataManager> rideDataManagerProvider, Provider<TallanoDataLayer> dataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<VoucherManager> voucherDataManagerProvider, Provider<CoachMarkManager> coachMarkManagerProvider) {  
      return new RideInteractorMembersInjector(tallanoConfigDataManagerProvider, rideDataManagerProvider, dataLayerProvider, reportManagerHelperProvider, voucherDataManagerProvider, coachMarkManagerProvider);
  }

  /**
   * Each get call runs once per injection, in field order. Whether instances are shared across
   * controllers depends on each provider's scope.
   */
  @Override
  public void injectMembers(PromoController instance) {  
    instance.tallanoConfigDataManager = tallanoConfigDataManagerProvider.get();
    // rideDataManager is the field the price, promo and error consumers read and update, so it
    // must be set before any of them run.
    instance.rideDataManager = rideDataManagerProvider.get();
    instance.tallanoDataLayer = dataLayerProvider.get();
    instance.reportManagerHelper = reportManagerHelperProvider.get();
    // The voucher provider's value lands in the field named voucherManager.
    instance.voucherManager = voucherDataManagerProvider.get();
    instance.coachMarkManager = coachMarkManagerProvider.get();
  }

  /**
   * Static setters each write one field from the given value and leave the other five as they are.
   */
  public static void injectTallanoConfigDataManager(PromoController instance, TallanoConfigDataManager tallanoConfigDataManager) {
    instance.tallanoConfigDataManager = tallanoConfigDataManager;
  }

  public static void injectTallanoRideDataManager(PromoController instance, TallanoRideDataManager tallanoRideDataManager) {
    instance.rideDataManager = tallanoRideDataManager;
  }

  public static void injectTallanoDataLayer(PromoController instance, TallanoDataLayer tallanoDataLayer) {
    instance.tallanoDataLayer = tallanoDataLayer;
  }

  public static void injectReportManagerHelper(PromoController instance, ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  /**
   * Despite its name, this setter writes the voucherManager field.
   */
  public static void injectTallanoVoucherDataManager(PromoController instance, VoucherManager tallanoVoucherDataManager) {
    instance.voucherManager = tallanoVoucherDataManager;
  }

  public static void injectCoachMarkManager(PromoController instance, CoachMarkManager coachMarkManager) {
    instance.coachMarkManager = coachMarkManager;
  }
}
