/*
 * Dagger members injector that fills the reportManagerHelper field of a RatingReportTarget from a
 * provider; create wraps the constructor, and injectMembers fetches one value per call.
 */
package app.ride.options.edit;

import dagger.MembersInjector;

import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class ReportManagerInjector implements MembersInjector<RatingReportTarget> {

  public final Provider<ReportManagerHelper> reportManagerProvider;

  public ReportManagerInjector(Provider<ReportManagerHelper> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  public static MembersInjector<RatingReportTarget> create(
      Provider<ReportManagerHelper> reportManagerProvider) {
    return new ReportManagerInjector(reportManagerProvider);
  }

  public static void injectReportManagerHelper(RatingReportTarget instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  @Override
  public void injectMembers(RatingReportTarget instance) {
    // get is called again on every injectMembers call, so each target receives whatever the
    // provider returns at that time.
    injectReportManagerHelper(instance, reportManagerProvider.get());
  }
}
