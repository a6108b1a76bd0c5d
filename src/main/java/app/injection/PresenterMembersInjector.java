/*
 * Fills the two injectable fields of a RideStatusPresenter from providers: the constructor or
 * create stores one provider per dependency, and injectMembers pulls one value from each and hands
 * it to the matching static setter. The static setters can also be called directly with a value
 * already in hand, which skips the providers.
 */
package app.injection;

import app.coachmark.CoachMarkManager;

import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<RideStatusPresenter> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public final Provider<CoachMarkManager> coachMarkManagerProvider;

    public PresenterMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider,
                                    Provider<CoachMarkManager> coachMarkManagerProvider) {
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.coachMarkManagerProvider = coachMarkManagerProvider;
    }

    public static MembersInjector<RideStatusPresenter> create(
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<CoachMarkManager> coachMarkManagerProvider) {
        return new PresenterMembersInjector(reportManagerHelperProvider, coachMarkManagerProvider);
    }

    @Override
    public void injectMembers(RideStatusPresenter instance) {
        // Each injectMembers call calls get on both providers again, so whether presenters share
        // an instance depends on how those providers are scoped.
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectCoachMarkManager(instance, coachMarkManagerProvider.get());
    }

    public static void injectReportManagerHelper(RideStatusPresenter instance,
                                                 ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectCoachMarkManager(RideStatusPresenter instance,
                                              CoachMarkManager coachMarkManager) {
        instance.coachMarkManager = coachMarkManager;
    }
}
