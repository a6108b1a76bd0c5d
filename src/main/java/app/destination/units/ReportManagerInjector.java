/*
 * Sets the report manager helper on a change-destination interactor by direct field assignment,
 * taking the value from a provider each time injectMembers runs.
 */
package app.destination.units;

import app.changedestination.ChangeDestinationInteractor;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportManagerInjector implements MembersInjector<ChangeDestinationInteractor> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public ReportManagerInjector(Provider<ReportManagerHelper> provider) {
        this.reportManagerHelperProvider = provider;
    }

    /**
     * Returns the injector behind the MembersInjector interface and works the same as calling the
     * constructor.
     */
    public static MembersInjector<ChangeDestinationInteractor> create(Provider<ReportManagerHelper> provider) {
        return new ReportManagerInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChangeDestinationInteractor changeDestinationInteractor) {
        injectReportManagerHelper(changeDestinationInteractor, this.reportManagerHelperProvider.get());
    }

    /**
     * Static, so a caller that already holds a helper instance can set the field without building
     * an injector.
     */
    public static void injectReportManagerHelper(ChangeDestinationInteractor changeDestinationInteractor, ReportManagerHelper reportManagerHelper) {
        changeDestinationInteractor.reportManagerHelper = reportManagerHelper;
    }
}
