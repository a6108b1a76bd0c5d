/*
 * Fills SignupOtpInteractor's four injected fields from providers. injectMembers takes one
 * instance from each provider and assigns it through the matching static setter, and each setter
 * can also be called alone to set one field. create forwards its arguments to the constructor
 * unchanged.
 */
package signup.otp;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.eventlog.NetworkTokenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupOtpInteractor_MembersInjector implements MembersInjector<SignupOtpInteractor> {
    public final Provider<AccountCreationHelper> accountHelperProvider;
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<ReportManagerHelper> reportManagerProvider;
    public final Provider<NetworkTokenHelper> tokenHelperProvider;

    /**
     * The constructor takes providers in this order: data layer, account helper, token helper,
     * report manager. That order differs from the field declarations, but the generic types differ
     * too, so passing them in a wrong order fails to compile.
     */
    public SignupOtpInteractor_MembersInjector(Provider<TallanoDataLayer> provider, Provider<AccountCreationHelper> provider2, Provider<NetworkTokenHelper> provider3, Provider<ReportManagerHelper> provider4) {
        this.dataLayerProvider = provider;
        this.accountHelperProvider = provider2;
        this.tokenHelperProvider = provider3;
        this.reportManagerProvider = provider4;
    }

    @Override
    public void injectMembers(SignupOtpInteractor signupOtpInteractor) {
        // get is called on each provider once per injection, so whether instances are shared is up
        // to the providers.
        injectTallanoDataLayer(signupOtpInteractor, this.dataLayerProvider.get());
        injectAccountHelper(signupOtpInteractor, this.accountHelperProvider.get());
        injectTokenHelper(signupOtpInteractor, this.tokenHelperProvider.get());
        injectReportManagerHelper(signupOtpInteractor, this.reportManagerProvider.get());
    }

    /**
     * The parameter order matches the constructor's.
     */
    public static MembersInjector<SignupOtpInteractor> create(Provider<TallanoDataLayer> provider, Provider<AccountCreationHelper> provider2, Provider<NetworkTokenHelper> provider3, Provider<ReportManagerHelper> provider4) {
        return new SignupOtpInteractor_MembersInjector(provider, provider2, provider3, provider4);
    }

    public static void injectTallanoDataLayer(SignupOtpInteractor signupOtpInteractor, TallanoDataLayer tallanoDataLayer) {
        signupOtpInteractor.dataLayer = tallanoDataLayer;
    }

    public static void injectAccountHelper(SignupOtpInteractor signupOtpInteractor, AccountCreationHelper accountCreationHelper) {
        signupOtpInteractor.accountHelper = accountCreationHelper;
    }

    public static void injectTokenHelper(SignupOtpInteractor signupOtpInteractor, NetworkTokenHelper networkTokenHelper) {
        signupOtpInteractor.tokenHelper = networkTokenHelper;
    }

    public static void injectReportManagerHelper(SignupOtpInteractor signupOtpInteractor, ReportManagerHelper reportManagerHelper) {
        signupOtpInteractor.reportManager = reportManagerHelper;
    }
}
