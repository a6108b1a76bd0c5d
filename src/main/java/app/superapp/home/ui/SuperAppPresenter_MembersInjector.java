/*
 * Dagger members injector for HomePresenter. It keeps a report manager helper provider and a coach
 * mark manager provider. injectMembers takes one value from each and assigns it to the presenter's
 * matching field, the report helper first.
 */
package app.superapp.home.ui;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperAppPresenter_MembersInjector implements MembersInjector<HomePresenter> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<CoachMarkManager> coachMarkManagerProvider;

  public SuperAppPresenter_MembersInjector(
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<CoachMarkManager> coachMarkManagerProvider) {
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.coachMarkManagerProvider = coachMarkManagerProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<ReportManagerHelper> reportManagerHelperProvider,
      Provider<CoachMarkManager> coachMarkManagerProvider) {
    return new SuperAppPresenter_MembersInjector(reportManagerHelperProvider, coachMarkManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    injectCoachMarkManager(instance, coachMarkManagerProvider.get());
  }

  public static void injectReportManagerHelper(HomePresenter instance,
      ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectCoachMarkManager(HomePresenter instance,
      CoachMarkManager coachMarkManager) {
    instance.coachMarkManager = coachMarkManager;
  }
}
