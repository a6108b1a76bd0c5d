/*
 * Fills the two dependency fields of a SearchController for Dagger: injectMembers takes one
 * instance from each stored provider and hands it to the matching static setter, which assigns the
 * field directly. The static setters can also be called alone when an instance is already in hand.
 */
package app.passenger.search.router;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;

public final class SearchMembersInjector implements MembersInjector<SearchController> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<CoachMarkManager> coachMarkManagerProvider;

    public SearchMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider,
                                 Provider<CoachMarkManager> coachMarkManagerProvider) {
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.coachMarkManagerProvider = coachMarkManagerProvider;
    }

    public static MembersInjector<SearchController> create(
            Provider<ReportManagerHelper> reportManagerHelperProvider,
            Provider<CoachMarkManager> coachMarkManagerProvider) {
        return new SearchMembersInjector(reportManagerHelperProvider, coachMarkManagerProvider);
    }

    @Override
    public void injectMembers(SearchController instance) {
        // get() runs on every injectMembers call, so whether controllers share an instance depends
        // on each provider's binding, not on this class.
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectCoachMarkManager(instance, coachMarkManagerProvider.get());
    }

    public static void injectReportManagerHelper(SearchController instance,
                                                 ReportManagerHelper reportManagerHelper) {
        // Direct assignment needs the field to be visible from this package; a null value is
        // stored without any check.
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectCoachMarkManager(SearchController instance, CoachMarkManager coachMarkManager) {
        instance.coachMarkManager = coachMarkManager;
    }
}
