/*
 * Supplies ProfileMenuPresenter's report helper for the dependency injection framework.
 * injectMembers takes one value from the provider on each call and writes it straight into the
 * public field. The static method lets a component set that field without an injector instance.
 */
package app.superapp.profilemenu;

import dagger.MembersInjector;

import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class ProfileMenuPresenter_MembersInjector implements MembersInjector<ProfileMenuPresenter> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public ProfileMenuPresenter_MembersInjector(Provider<ReportManagerHelper> provider) {
        this.reportManagerHelperProvider = provider;
    }

    public static MembersInjector<ProfileMenuPresenter> create(Provider<ReportManagerHelper> provider) {
        return new ProfileMenuPresenter_MembersInjector(provider);
    }

    public static void injectReportManagerHelper(ProfileMenuPresenter profileMenuPresenter, ReportManagerHelper reportManagerHelper) {
        profileMenuPresenter.reportManagerHelper = reportManagerHelper;
    }

    @Override
    public void injectMembers(ProfileMenuPresenter profileMenuPresenter) {
        injectReportManagerHelper(profileMenuPresenter, this.reportManagerHelperProvider.get());
    }
}
