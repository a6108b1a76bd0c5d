/*
 * Fills the two injected members of a service-type presenter. The coach mark manager is set
 * directly on its field, and the report manager helper is set through its setter. Each call to
 * injectMembers takes one value from each provider, coach mark manager first.
 */
package app.footer.service.type;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CabServiceTypeMembersInjector implements MembersInjector<CabServiceTypePresenter> {
    public final Provider<CoachMarkManager> coachMarkManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public CabServiceTypeMembersInjector(Provider<CoachMarkManager> provider, Provider<ReportManagerHelper> provider2) {
        this.coachMarkManagerProvider = provider;
        this.reportManagerHelperProvider = provider2;
    }

    /**
     * Factory used in place of the constructor. The static inject methods can also be called on
     * their own to set one member without providers.
     */
    public static MembersInjector<CabServiceTypePresenter> create(Provider<CoachMarkManager> provider, Provider<ReportManagerHelper> provider2) {
        return new CabServiceTypeMembersInjector(provider, provider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CabServiceTypePresenter instance) {
        injectCoachMarkManager(instance, this.coachMarkManagerProvider.get());
        injectSetReportManagerHelper(instance, this.reportManagerHelperProvider.get());
    }

    public static void injectCoachMarkManager(CabServiceTypePresenter instance, CoachMarkManager coachMarkManager) {
        instance.coachMarkManager = coachMarkManager;
    }

    /**
     * Goes through the setter rather than the field, so any logic in setReportManagerHelper runs
     * at injection.
     */
    public static void injectSetReportManagerHelper(CabServiceTypePresenter instance, ReportManagerHelper reportManagerHelper) {
        instance.setReportManagerHelper(reportManagerHelper);
    }
}
