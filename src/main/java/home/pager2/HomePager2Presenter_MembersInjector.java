/*
 * Injects HomePager2Presenter's reportManagerHelper field from a single Provider. injectMembers
 * calls get() on every injection and assigns the result through the static
 * injectReportManagerHelper, which can also be called on its own. The direct assignment requires
 * the presenter's field to be reachable from this package.
 */
package home.pager2;

import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePager2Presenter_MembersInjector implements MembersInjector<HomePager2Presenter> {
    public final Provider<ReportManagerHelper> reportManagerHelper;

    @Override public void injectMembers(HomePager2Presenter presenter) {
        injectReportManagerHelper(presenter, this.reportManagerHelper.get());
    }

    public static MembersInjector<HomePager2Presenter> create(Provider<ReportManagerHelper> provider) {
        return new HomePager2Presenter_MembersInjector(provider);
    }

    public static void injectReportManagerHelper(HomePager2Presenter presenter, ReportManagerHelper reportManagerHelper) {
        presenter.reportManagerHelper = reportManagerHelper;
    }

    public HomePager2Presenter_MembersInjector(Provider<ReportManagerHelper> reportManagerHelper) {
        this.reportManagerHelper = reportManagerHelper;
    }
}
