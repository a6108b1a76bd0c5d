/*
 * Dagger members injector that fills the presenter's reportManagerHelper field. create wraps a
 * provider, and injectMembers takes a value from it on each call. The static
 * injectReportManagerHelper assigns the field directly, so that field must stay non-private and in
 * this package.
 */
package favorite.address.handlers;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.deeplink.ReportManagerHelper;

public final class PresenterMembersInjector implements MembersInjector<AlriVioPresenter> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public PresenterMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
  }

  public static MembersInjector<AlriVioPresenter> create(
      Provider<ReportManagerHelper> reportManagerHelperProvider) {
    return new PresenterMembersInjector(reportManagerHelperProvider);
  }

  @Override
  public void injectMembers(AlriVioPresenter instance) {
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
  }

  public static void injectReportManagerHelper(AlriVioPresenter instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }
}
