/*
 * Dagger members injector that fills the report manager helper field of a
 * RideHistoryDetailsController. The create factory stores one provider, and each call to
 * injectMembers asks that provider for a fresh value and writes it through the static setter.
 */
package ride.history.details;

import dagger.MembersInjector;

import app.deeplink.ReportManagerHelper;
import cab.tallano.cab.units.ride_history_details.RideHistoryDetailsController;

import javax.inject.Provider;

public final class ControllerMembersInjector
    implements MembersInjector<RideHistoryDetailsController> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public ControllerMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
  }

  public static MembersInjector<RideHistoryDetailsController> create(
      Provider<ReportManagerHelper> reportManagerHelperProvider) {
    return new ControllerMembersInjector(reportManagerHelperProvider);
  }

  /**
   * Static so that other generated code can set the field directly without holding an injector
   * instance.
   */
  public static void injectReportManagerHelper(
      RideHistoryDetailsController instance, ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  @Override
  public void injectMembers(RideHistoryDetailsController instance) {
    // The provider is queried on every injection, so reuse depends on how it was bound.
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
  }
}
