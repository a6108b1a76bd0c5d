/*
 * Dagger members injector that fills the five @Inject fields of TsaInteractor from providers.
 * injectMembers calls each provider once per call and assigns the result through a static helper.
 * Each static helper can also be used alone to set one field.
 */
package signup.tsa;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.eventlog.NetworkTokenHelper;
import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.deeplink.DeepLinkManager;

import javax.inject.Provider;

public final class TsaInteractor_MembersInjector implements MembersInjector<TsaInteractor> {
    /**
     * Providers are kept unresolved until injectMembers runs, so a value is fetched at injection
     * time rather than when the injector is built.
     */
    public final Provider<TallanoDataLayer> dataLayerProvider;

    public final Provider<AccountCreationHelper> accountHelperProvider;

    public final Provider<NetworkTokenHelper> networkTokenHelperProvider;

    public final Provider<DeepLinkManager> deepLinkHelperProvider;

    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public TsaInteractor_MembersInjector(Provider<TallanoDataLayer> dataLayerProvider,
                                         Provider<AccountCreationHelper> accountHelperProvider,
                                         Provider<NetworkTokenHelper> networkTokenHelperProvider,
                                         Provider<DeepLinkManager> deepLinkHelperProvider,
                                         Provider<ReportManagerHelper> reportManagerHelperProvider) {
        this.dataLayerProvider = dataLayerProvider;
        this.accountHelperProvider = accountHelperProvider;
        this.networkTokenHelperProvider = networkTokenHelperProvider;
        this.deepLinkHelperProvider = deepLinkHelperProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
    }

    /**
     * Static factory that matches the constructor, with the providers in the same order.
     */
    public static MembersInjector<TsaInteractor> create(
            Provider<TallanoDataLayer> dataLayerProvider,
            Provider<AccountCreationHelper> accountHelperProvider,
            Provider<NetworkTokenHelper> networkTokenHelperProvider,
            Provider<DeepLinkManager> deepLinkHelperProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider) {
        return new TsaInteractor_MembersInjector(dataLayerProvider, accountHelperProvider, networkTokenHelperProvider, deepLinkHelperProvider, reportManagerHelperProvider);
    }

    @Override
    public void injectMembers(TsaInteractor instance) {
        // Fields are filled in declaration order, and each get() result follows the provider's own
        // binding scope.
        injectTallanoDataLayer(instance, dataLayerProvider.get());
        injectAccountHelper(instance, accountHelperProvider.get());
        injectNetworkTokenHelper(instance, networkTokenHelperProvider.get());
        injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    }

    /**
     * Plain field write with no null check, so a null argument is stored as it is.
     */
    public static void injectTallanoDataLayer(TsaInteractor instance, TallanoDataLayer dataLayer) {
        instance.dataLayer = dataLayer;
    }

    /**
     * Overwrites any earlier helper; a repeated injectMembers call replaces every field.
     */
    public static void injectAccountHelper(TsaInteractor instance,
                                           AccountCreationHelper accountHelper) {
        instance.accountHelper = accountHelper;
    }

    public static void injectNetworkTokenHelper(TsaInteractor instance,
                                                NetworkTokenHelper networkTokenHelper) {
        // This helper is the one the success path switches with setTemp(false) after the account
        // is created.
        instance.networkTokenHelper = networkTokenHelper;
    }

    /**
     * The manager set here is what onUnitResume checks for a pending TSA link.
     */
    public static void injectDeepLinkHelper(TsaInteractor instance, DeepLinkManager deepLinkHelper) {
        instance.deepLinkHelper = deepLinkHelper;
    }

    /**
     * Used by onUnitCreated straight after injection to report the screen name.
     */
    public static void injectReportManagerHelper(TsaInteractor instance,
                                                 ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }
}
