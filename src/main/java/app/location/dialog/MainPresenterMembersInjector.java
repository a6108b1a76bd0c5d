/*
 * Implements Dagger's MembersInjector for MainPresenter: injectMembers takes one instance from
 * each Provider and assigns the presenter's reportManagerHelper and coachMarkManager through the
 * static helpers.
 */
package app.location.dialog;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
    public final Provider<CoachMarkManager> coachMarkManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerProvider;

    /**
     * The constructor and create take the report provider first and the coach-mark provider
     * second.
     */
    public MainPresenterMembersInjector(Provider<ReportManagerHelper> reportManagerProvider,
                                        Provider<CoachMarkManager> coachMarkManagerProvider) {
        this.reportManagerProvider = reportManagerProvider;
        this.coachMarkManagerProvider = coachMarkManagerProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<ReportManagerHelper> reportManagerProvider,
                                                        Provider<CoachMarkManager> coachMarkManagerProvider) {
        return new MainPresenterMembersInjector(reportManagerProvider, coachMarkManagerProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Each injection calls get on the providers again, so whether instances are shared depends
        // on the providers' scoping.
        injectReportManagerHelper(instance, reportManagerProvider.get());
        injectCoachMarkManager(instance, coachMarkManagerProvider.get());
    }

    /**
     * The static helpers set one field directly from a given instance, with no Provider involved.
     */
    public static void injectReportManagerHelper(MainPresenter instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectCoachMarkManager(MainPresenter instance, CoachMarkManager coachMarkManager) {
        instance.coachMarkManager = coachMarkManager;
    }
}
