/*
 * Dagger members injector that fills the five @Inject fields of RecoverAccountOtpInteractor from
 * providers. injectMembers asks each provider for one value per call and writes it into the
 * matching public field through static helpers. Each static helper can also be called alone to set
 * a single field.
 */
package signup.recover.confirm;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.deeplink.DeepLinkManager;
import app.eventlog.NetworkTokenHelper;

import javax.inject.Provider;

public final class RecoverAccountOtpInteractor_MembersInjector implements MembersInjector<RecoverAccountOtpInteractor> {
    /**
     * The providers are only stored here and are queried inside injectMembers, so values are
     * resolved when injection happens, not when this object is built.
     */
    public final Provider<TallanoDataLayer> dataLayerProvider;

    public final Provider<AccountCreationHelper> accountHelperProvider;

    public final Provider<NetworkTokenHelper> networkTokenHelperProvider;

    public final Provider<DeepLinkManager> deepLinkHelperProvider;

    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public RecoverAccountOtpInteractor_MembersInjector(Provider<TallanoDataLayer> dataLayerProvider,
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
     * Static factory that matches the constructor and takes the providers in the same order.
     */
    public static MembersInjector<RecoverAccountOtpInteractor> create(
            Provider<TallanoDataLayer> dataLayerProvider,
            Provider<AccountCreationHelper> accountHelperProvider,
            Provider<NetworkTokenHelper> networkTokenHelperProvider,
            Provider<DeepLinkManager> deepLinkHelperProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider) {
        return new RecoverAccountOtpInteractor_MembersInjector(dataLayerProvider, accountHelperProvider, networkTokenHelperProvider, deepLinkHelperProvider, reportManagerHelperProvider);
    }

    @Override
    public void injectMembers(RecoverAccountOtpInteractor instance) {
        // Fields are set in declaration order. Whether each get() returns a new or a shared
        // instance depends on the provider's binding, not on this class.
        injectTallanoDataLayer(instance, dataLayerProvider.get());
        injectAccountHelper(instance, accountHelperProvider.get());
        injectNetworkTokenHelper(instance, networkTokenHelperProvider.get());
        injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    }

    /**
     * Assigns directly with no null check, so a null argument is stored as it is.
     */
    public static void injectTallanoDataLayer(RecoverAccountOtpInteractor instance,
                                            TallanoDataLayer dataLayer) {
        instance.dataLayer = dataLayer;
    }

    /**
     * Overwrites any earlier value; calling injectMembers again replaces every field with new
     * provider results.
     */
    public static void injectAccountHelper(RecoverAccountOtpInteractor instance,
                                           AccountCreationHelper accountHelper) {
        instance.accountHelper = accountHelper;
    }

    public static void injectNetworkTokenHelper(RecoverAccountOtpInteractor instance,
                                                NetworkTokenHelper networkTokenHelper) {
        instance.networkTokenHelper = networkTokenHelper;
    }

    /**
     * The deep link manager set here is the one onUnitResume queries for a pending link.
     */
    public static void injectDeepLinkHelper(RecoverAccountOtpInteractor instance,
                                            DeepLinkManager deepLinkHelper) {
        instance.deepLinkHelper = deepLinkHelper;
    }

    /**
     * The report helper set here is used in onUnitCreated right after injection.
     */
    public static void injectReportManagerHelper(RecoverAccountOtpInteractor instance,
                                                 ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }
}
