/*
 * Sets the report manager helper on a credit presenter, taking it from a provider each time
 * injectMembers runs; the static method lets a caller set the field directly with an instance it
 * already has.
 */
package app.credit.support;

import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<CreditPresenter> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public PresenterMembersInjector(Provider<ReportManagerHelper> provider) {
        this.reportManagerHelperProvider = provider;
    }

    public static MembersInjector<CreditPresenter> create(Provider<ReportManagerHelper> provider) {
        return new PresenterMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CreditPresenter creditPresenter) {
        // The provider is queried on each injection, not cached at construction.
        injectReportManagerHelper(creditPresenter, this.reportManagerHelperProvider.get());
    }

    public static void injectReportManagerHelper(CreditPresenter creditPresenter, ReportManagerHelper reportManagerHelper) {
        creditPresenter.reportManagerHelper = reportManagerHelper;
    }
}
