/*
 * Drives the recover account screen. onUnitCreated injects the data layer and report manager, then
 * reads the token, email and phone number that SignupProfileRouter placed in the arguments, and
 * shows the email and phone through the presenter. confirmRecoverAccount sends the email to the
 * data layer, and the two recover consumers handle the result.
 */
package app.signup.recover;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.deeplink.ReportManagerHelper;

import javax.inject.Inject;

public class SignupRecoverAccountInteractor extends BaseInteractor<SignupRecoverAccountRouter, SignupRecoverAccountPresenter> {

    @Inject
    public TallanoDataLayer dataLayer;
    @Inject
    public ReportManagerHelper reportManager;

    /**
     * Not part of the recover request. RecoverAccountSuccessConsumer only carries it forward to
     * the confirm screen.
     */
    public String accessToken;

    /**
     * Relies on the activity's own back handling rather than a router route.
     */
    public void pressBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void confirmRecoverAccount(String email) {
        addDisposable(dataLayer.recoverAccount(email)
                .subscribe(new RecoverAccountSuccessConsumer(this), new RecoverAccountErrorConsumer(this)));
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Injection comes before the rest because reportManager is used at the end of this method.
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getArguments() != null) {
            accessToken = getArguments().getString("ARGS_ACCESS_TOKEN");
            String email = getArguments().getString("ARGS_EMAIL");
            String phoneNumber = getArguments().getString("ARGS_PHONE_NUMBER");
            if (getPresenter() != null) {
                getPresenter().setEmailAddress(email);
                getPresenter().setPhoneNumber(phoneNumber);
            }
        }
        reportManager.reportScreenNameToFirebaseAndWE(getActivity(), "Login (Recover Account) Screen");
    }
}
