/*
 * Sets a MapPresenter's report helper field from a Dagger provider held since construction. Each
 * injectMembers call fetches a fresh value from the provider. The static setter writes the field
 * directly, for callers that already hold a helper and have no provider.
 */
package app.superapp.map;

import dagger.MembersInjector;

import app.deeplink.CrashLogger.report.ReportManagerHelper;

import javax.inject.Provider;

public final class MapPresenterMembersInjector implements MembersInjector<MapPresenter> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public MapPresenterMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<ReportManagerHelper> reportManagerHelperProvider) {
    return new MapPresenterMembersInjector(reportManagerHelperProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
  }

  public static void injectReportManagerHelper(MapPresenter instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }
}
