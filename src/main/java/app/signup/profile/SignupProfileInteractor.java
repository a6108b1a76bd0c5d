/*
 * Drives the signup screen where a name and an email are entered; the email may be optional or
 * mandatory. On creation it injects its helpers, reads the phone number, a temporary access token
 * and the email flag from the screen arguments, and reports the screen name. sendUserProfileData
 * checks connectivity and the email before sending the data, and SignupSuccessConsumer and
 * SignupErrorConsumer handle the result. The last submitted email is kept so that recoverAccount
 * can pass it, with the token and phone number, to the recover screen.
 */
package app.signup.profile;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.eventlog.NetworkTokenHelper;
import app.ui.animation.NetworkUtils;
import app.ui.animation.Validators;

import javax.inject.Inject;

public class SignupProfileInteractor extends BaseInteractor<SignupProfileRouter, SignupProfilePresenter> {

    @Inject
    public TallanoDataLayer dataLayer;
    @Inject
    public NetworkTokenHelper networkTokenHelper;
    @Inject
    public AccountCreationHelper accountHelper;
    @Inject
    public ReportManagerHelper reportManager;


    /**
     * Token taken from the arguments and passed on to the recover route. It stays null when the
     * argument is absent.
     */
    public String accessToken;
    public String phoneNumber;
    public boolean mandatoryEmail;

    /**
     * Set on every sendUserProfileData call, even when validation then fails, so a later recovery
     * uses the latest typed value.
     */
    public String email;

    @Override
    public void onApplicationRootBackPressed() {
        pressBack();
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();

        // Without an activity the method returns before injection, so none of the injected fields
        // are filled by this call.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (getArguments() != null) {
            phoneNumber = getArguments().getString("ARGS_PHONE_NUMBER");
            // The token is stored and marked temporary only when the key exists and its value is
            // non-null. SignupSuccessConsumer later clears the temporary flag.
            if (getArguments().containsKey("ARGS_ACCESS_TOKEN")) {
                accessToken = getArguments().getString("ARGS_ACCESS_TOKEN");
                if (accessToken != null) {
                    networkTokenHelper.setTemp(true);
                    networkTokenHelper.setTempGrantAccess(accessToken);
                }
            }
            // Without this key, mandatoryEmail keeps its default of false, so an empty email is
            // accepted.
            if (getArguments().containsKey("ARGS_MANDATORY_EMAIL")) {
                mandatoryEmail = getArguments().getBoolean("ARGS_MANDATORY_EMAIL");
                if (getPresenter() != null) {
                    getPresenter().setEmailIsMandatory(mandatoryEmail);
                }
            }
        }

        reportManager.reportScreenNameToFirebaseAndWE(getActivity(), "Signup (Enter Name And Email) Screen");
    }

    public void pressBack() {
        if (getRouter() != null) {
            getRouter().navigatetoPhoneNumber();
        }
    }

    public void recoverAccount() {
        if (getRouter() != null) {
            getRouter().routeToSignupRecoverAccount(accessToken, email, phoneNumber);
        }
    }

    public void sendUserProfileData(String emailAddress, String fullName) {
        email = emailAddress;
        if (getPresenter() != null) {
            if (!NetworkUtils.isUserConnectedToNetwork(getActivity())) {
                getPresenter().onNoInternetConnection();
                return;
            }

            // A given email must be valid; a missing one is rejected only when the email is mandatory.
            if ((emailAddress != null && !emailAddress.isEmpty() && !Validators.isEmailValid(emailAddress))
                    || (emailAddress == null || emailAddress.isEmpty())
                    && mandatoryEmail) {
                // For example, "abc" fails whatever the flag is, while "" fails only when
                // mandatoryEmail is true, and null with the flag false goes on to the request.
                getPresenter().showGeneralError();
                return;
            }
            // Loading is shown only after both checks pass, and each result consumer hides it
            // again.
            getPresenter().showLoading();

            // Each consumer holds this interactor so it can reach the presenter, router,
            // phoneNumber and injected helpers.
            addDisposable(dataLayer.sendSignupProfileData(emailAddress, fullName)
                    .subscribe(new SignupSuccessConsumer(this), new SignupErrorConsumer(this)));
        }
    }
}
