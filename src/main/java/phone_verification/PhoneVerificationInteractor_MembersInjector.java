/*
 * Dagger field injector for PhoneVerificationInteractor: it holds three providers and, in
 * injectMembers, takes one instance from each and writes it straight into the interactor's
 * matching field. Each static inject method sets a single field and can be called on its own, so
 * the interactor's fields must be reachable from this package. Until injectMembers runs, the
 * interactor's three dependencies stay null, so callers must inject before any code that uses
 * them.
 */
package phone_verification;

import app.deeplink.ReportManagerHelper;
import app.data.managers.HomeContentManager;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationInteractor_MembersInjector implements MembersInjector<PhoneVerificationInteractor> {
    public final Provider<HomeContentManager> superAppDataManagerProvider;
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers.
     */
    public PhoneVerificationInteractor_MembersInjector(Provider<HomeContentManager> superAppDataManagerProvider, Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider) {
        this.superAppDataManagerProvider = superAppDataManagerProvider;
        this.tallanoDataLayerProvider = tallanoDataLayerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
    }

    public static MembersInjector<PhoneVerificationInteractor> create(Provider<HomeContentManager> superAppDataManagerProvider, Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider) {
        return new PhoneVerificationInteractor_MembersInjector(superAppDataManagerProvider, tallanoDataLayerProvider, reportManagerHelperProvider);
    }

    public static void injectSuperAppDataManager(PhoneVerificationInteractor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }

    public static void injectTallanoDataLayer(PhoneVerificationInteractor instance, TallanoDataLayer tallanoDataLayer) {
        instance.tallanoDataLayer = tallanoDataLayer;
    }

    public static void injectReportManagerHelper(PhoneVerificationInteractor instance, ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    @Override
    public void injectMembers(PhoneVerificationInteractor instance) {
        PhoneVerificationInteractor_MembersInjector.injectSuperAppDataManager(instance, superAppDataManagerProvider.get());
        PhoneVerificationInteractor_MembersInjector.injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
        PhoneVerificationInteractor_MembersInjector.injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    }
}
