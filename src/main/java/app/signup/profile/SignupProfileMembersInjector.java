/*
 * Dagger members injector that fills the four @Inject fields of SignupProfileInteractor. Each
 * provider is stored at construction and read once per injectMembers call. The static inject
 * methods write one field each, so they can also be called on their own. create builds the same
 * object as the constructor.
 */
package app.signup.profile;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.eventlog.NetworkTokenHelper;

import javax.inject.Provider;

public final class SignupProfileMembersInjector implements MembersInjector<SignupProfileInteractor> {
    public final Provider<AccountCreationHelper> accountHelperProvider;
    public final Provider<TallanoDataLayer> dataLayerProvider;
    public final Provider<NetworkTokenHelper> networkTokenHelperProvider;
    public final Provider<ReportManagerHelper> reportManagerProvider;

    /**
     * Arguments come in the order data layer, token helper, account helper, report manager. This
     * matches the constructor, not the order in which the fields are declared.
     */
    public static MembersInjector<SignupProfileInteractor> create(Provider<TallanoDataLayer> dataLayerProvider2, Provider<NetworkTokenHelper> networkTokenHelperProvider2, Provider<AccountCreationHelper> accountHelperProvider2, Provider<ReportManagerHelper> reportManagerProvider2) {
        return new SignupProfileMembersInjector(dataLayerProvider2, networkTokenHelperProvider2, accountHelperProvider2, reportManagerProvider2);
    }

    public SignupProfileMembersInjector(Provider<TallanoDataLayer> dataLayerProvider2, Provider<NetworkTokenHelper> networkTokenHelperProvider2, Provider<AccountCreationHelper> accountHelperProvider2, Provider<ReportManagerHelper> reportManagerProvider2) {
        this.dataLayerProvider = dataLayerProvider2;
        this.networkTokenHelperProvider = networkTokenHelperProvider2;
        this.accountHelperProvider = accountHelperProvider2;
        this.reportManagerProvider = reportManagerProvider2;
    }

    @Override
    public void injectMembers(SignupProfileInteractor signupProfileInteractor) {
        injectTallanoDataLayer(signupProfileInteractor, this.dataLayerProvider.get());
        injectNetworkTokenHelper(signupProfileInteractor, this.networkTokenHelperProvider.get());
        injectAccountHelper(signupProfileInteractor, this.accountHelperProvider.get());
        injectReportManagerHelper(signupProfileInteractor, this.reportManagerProvider.get());
    }

    /**
     * The value is assigned to the public field as given; a null argument is stored as null.
     */
    public static void injectTallanoDataLayer(SignupProfileInteractor signupProfileInteractor, TallanoDataLayer tallanoDataLayer) {
        signupProfileInteractor.dataLayer = tallanoDataLayer;
    }

    /**
     * Same direct assignment as the other static inject methods, here for the token helper used in
     * onUnitCreated and by SignupSuccessConsumer.
     */
    public static void injectNetworkTokenHelper(SignupProfileInteractor signupProfileInteractor, NetworkTokenHelper networkTokenHelper) {
        signupProfileInteractor.networkTokenHelper = networkTokenHelper;
    }

    /**
     * Fills the account helper that SignupSuccessConsumer uses to create the account.
     */
    public static void injectAccountHelper(SignupProfileInteractor signupProfileInteractor, AccountCreationHelper accountCreationHelper) {
        signupProfileInteractor.accountHelper = accountCreationHelper;
    }

    public static void injectReportManagerHelper(SignupProfileInteractor signupProfileInteractor, ReportManagerHelper reportManagerHelper) {
        signupProfileInteractor.reportManager = reportManagerHelper;
    }
}
