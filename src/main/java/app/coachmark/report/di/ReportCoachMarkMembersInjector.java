/*
 * Fills the reportManagerHelper and coachMarkManager fields of an existing RidePresenter by
 * plugging into Dagger's MembersInjector contract. injectMembers pulls one value from each stored
 * provider and hands it to a static setter, which assigns the presenter field directly.
 */
package app.coachmark.report.di;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCoachMarkMembersInjector implements MembersInjector<RidePresenter> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<CoachMarkManager> coachMarkManagerProvider;

    public ReportCoachMarkMembersInjector(
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<CoachMarkManager> coachMarkManagerProvider) {
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.coachMarkManagerProvider = coachMarkManagerProvider;
    }

    /**
     * Same as calling the constructor, but typed as the MembersInjector interface.
     */
    public static MembersInjector<RidePresenter> create(
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<CoachMarkManager> coachMarkManagerProvider) {
        return new ReportCoachMarkMembersInjector(reportManagerHelperProvider, coachMarkManagerProvider);
    }

    /**
     * Assigns without any null check, so a null argument is stored as given.
     */
    public static void injectCoachMarkManager(RidePresenter ridePresenter, CoachMarkManager coachMarkManager) {
        ridePresenter.coachMarkManager = coachMarkManager;
    }

    public static void injectReportManagerHelper(RidePresenter ridePresenter, ReportManagerHelper reportManagerHelper) {
        ridePresenter.reportManagerHelper = reportManagerHelper;
    }

    @Override
    public void injectMembers(RidePresenter ridePresenter) {
        // Each call asks both providers again, so scoping decides whether presenters share
        // instances; the helper is set before the coach mark manager.
        injectReportManagerHelper(ridePresenter, reportManagerHelperProvider.get());
        injectCoachMarkManager(ridePresenter, coachMarkManagerProvider.get());
    }
}
