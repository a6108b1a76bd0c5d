/*
 * Fills four fields of a PwaInteractor from Dagger providers kept since construction: the report
 * helper, the location data manager, the account manager and a HomeContentManager stored as
 * superAppDataManager. Each injectMembers call pulls one value from every provider in that fixed
 * order and passes it to a static setter that writes the field directly. The setters can be used
 * alone with ready values. PwaPresenter later reads tallanoAccountManager and superAppDataManager
 * when a page finishes loading. If either field is still null at that point, the call throws
 * inside a try whose catch drops the exception, and no token reaches the page.
 */
package app.superapp.pwa;

import dagger.MembersInjector;

import app.account.TallanoAccountManager;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoLocationDataManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class PwaInteractorMembersInjector implements MembersInjector<PwaInteractor> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<TallanoLocationDataManager> locationDataManagerProvider;
    public final Provider<TallanoAccountManager> tallanoAccountManagerProvider;
    public final Provider<HomeContentManager> superAppDataManagerProvider;

    public PwaInteractorMembersInjector(Provider<ReportManagerHelper> reportManagerHelperProvider,
                                        Provider<TallanoLocationDataManager> locationDataManagerProvider,
                                        Provider<TallanoAccountManager> tallanoAccountManagerProvider,
                                        Provider<HomeContentManager> superAppDataManagerProvider) {
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.locationDataManagerProvider = locationDataManagerProvider;
        this.tallanoAccountManagerProvider = tallanoAccountManagerProvider;
        this.superAppDataManagerProvider = superAppDataManagerProvider;
    }

    public static MembersInjector<PwaInteractor> create(Provider<ReportManagerHelper> reportManagerHelperProvider,
                                                        Provider<TallanoLocationDataManager> locationDataManagerProvider,
                                                        Provider<TallanoAccountManager> tallanoAccountManagerProvider,
                                                        Provider<HomeContentManager> superAppDataManagerProvider) {
        return new PwaInteractorMembersInjector(reportManagerHelperProvider,
                locationDataManagerProvider, tallanoAccountManagerProvider, superAppDataManagerProvider);
    }

    @Override
    public void injectMembers(PwaInteractor instance) {
        // Every call invokes get() on all four providers, so calling this twice may swap in new
        // manager objects unless the providers are scoped.
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectLocationDataManager(instance, locationDataManagerProvider.get());
        injectTallanoAccountManager(instance, tallanoAccountManagerProvider.get());
        injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
    }

    public static void injectReportManagerHelper(PwaInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectLocationDataManager(PwaInteractor instance, TallanoLocationDataManager locationDataManager) {
        // The field name drops the Tallano prefix that its provider and type carry.
        instance.locationDataManager = locationDataManager;
    }

    public static void injectTallanoAccountManager(PwaInteractor instance, TallanoAccountManager tallanoAccountManager) {
        instance.tallanoAccountManager = tallanoAccountManager;
    }

    public static void injectSuperAppDataManager(PwaInteractor instance, HomeContentManager superAppDataManager) {
        // The HomeContentManager lands in a field named superAppDataManager, which is the name
        // PwaPresenter reads when it fetches the super app token.
        instance.superAppDataManager = superAppDataManager;
    }
}
