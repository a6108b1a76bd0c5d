/*
 * Dagger members injector for RideRequestFooterPresenter. It fills the presenter's report manager
 * helper and coach mark manager fields, either from the two providers or, through the static
 * helpers, from values passed in directly.
 */
package cab.snapp.passenger.footer.ride_interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.coachmark.CoachMarkManager;
import app.deeplink.CrashLogger.Reporting.ReportManagerHelper;

public final class PresenterMembersInjector implements MembersInjector<RideRequestFooterPresenter> {
  public final Provider<ReportManagerHelper> reportManagerHelperProvider;

  public final Provider<CoachMarkManager> coachMarkManagerProvider;

  public PresenterMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<CoachMarkManager> coachMarkManagerProvider) {  
    this.reportManagerHelperProvider = reportManagerHelperProvider;
    this.coachMarkManagerProvider = coachMarkManagerProvider;
  }

  /**
   * Factory that has the same effect as the constructor and returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<RideRequestFooterPresenter> create(Provider<ReportManagerHelper> reportManagerHelperProvider, Provider<CoachMarkManager> coachMarkManagerProvider) {  
      return new PresenterMembersInjector(reportManagerHelperProvider, coachMarkManagerProvider);
  }

  @Override
  public void injectMembers(RideRequestFooterPresenter instance) {  
    instance.reportManagerHelper = reportManagerHelperProvider.get();
    instance.coachMarkManager = coachMarkManagerProvider.get();
  }

  /**
   * Static setters assign one field from a given value and leave the other field untouched.
   */
  public static void injectReportManagerHelper(RideRequestFooterPresenter instance, ReportManagerHelper reportManagerHelper) {
    instance.reportManagerHelper = reportManagerHelper;
  }

  public static void injectCoachMarkManager(RideRequestFooterPresenter instance, CoachMarkManager coachMarkManager) {
    instance.coachMarkManager = coachMarkManager;
  }
}
