package signup.otp;

import cab.snapp.passenger.data_access_layer.network.responses.oauth.GrantResponseModel;

import im.crisp.client.Crisp;

import io.reactivex.functions.Consumer;

/**
 * Success handler for OTP verification; routes by new-user flag and login status.
 */
public final class VerifyOtpSuccessConsumer implements Consumer {
    public final SignupOtpInteractor interactor;

    public VerifyOtpSuccessConsumer(SignupOtpInteractor signupOtpInteractor) {
        this.interactor = signupOtpInteractor;
    }

    @Override
    public final void accept(Object response) {
        SignupOtpInteractor signupOtpInteractor = this.interactor;
        GrantResponseModel grantResponseModel = (GrantResponseModel) response;
        // Cleared first so that another code can be submitted whatever the branch below does.
        signupOtpInteractor.requestPending = false;
        if (grantResponseModel.isNewUser()) {
            if (!(signupOtpInteractor.getRouter() == null)) {
                signupOtpInteractor.getRouter().routeToSignupProfile(grantResponseModel.getAccessToken(), grantResponseModel.isEmailRequired(), signupOtpInteractor.phoneNumber);
            }
        } else {
            // Status 1 creates the account, status 2 goes to two-step auth, and any other value
            // only hides loading.
            int loginStatus = grantResponseModel.getLoginStatus();
            if (loginStatus != 1) {
                if (loginStatus == 2 && !(signupOtpInteractor.getRouter() == null)) {
                    signupOtpInteractor.getRouter().routeToSignupTwoStepAuth(grantResponseModel.getEmail(), signupOtpInteractor.phoneNumber);
                }
            } else if (signupOtpInteractor.accountHelper.createAccount(signupOtpInteractor.getActivity(), grantResponseModel.getEmail(), grantResponseModel.getAccessToken(), grantResponseModel.getRefreshToken(), String.valueOf(grantResponseModel.getExpiresIn())) && !(signupOtpInteractor.getRouter() == null)) {
                signupOtpInteractor.tokenHelper.setTemp(false);
                signupOtpInteractor.getRouter().goToSplash(signupOtpInteractor.getActivity());
            }
        }
        if (!(signupOtpInteractor.getPresenter() == null)) {
            signupOtpInteractor.getPresenter().hideLoading();
        }
        if (!(signupOtpInteractor.getActivity() == null)) {
            // Runs after every successful verification, whichever route was taken.
            Crisp.resetChatSession(signupOtpInteractor.getActivity());
        }
    }
}
