/*
 * Handles a successful verification by choosing the next step from the grant response, then hiding
 * the loading state and resetting the chat session.
 */
package signup.otp;

import cab.snapp.passenger.data_access_layer.network.responses.oauth.GrantResponseModel;

import im.crisp.client.Crisp;

import io.reactivex.functions.Consumer;

public final class VerifyOtpSuccessConsumer implements Consumer {
    public final SignupOtpInteractor interactor;

    public VerifyOtpSuccessConsumer(SignupOtpInteractor signupOtpInteractor) {
        this.interactor = signupOtpInteractor;
    }

    @Override
    public final void accept(Object response) {
        GrantResponseModel grantResponseModel = (GrantResponseModel) response;
        // The flag is cleared first, so that every branch allows a later attempt, including
        // branches that navigate nowhere.
        interactor.requestPending = false;
        // New users go to profile setup with the access token, the email-required flag and the raw
        // phone number.
        if (grantResponseModel.isNewUser()) {
            if (!(interactor.getRouter() == null)) {
                interactor.getRouter().routeToSignupProfile(grantResponseModel.getAccessToken(), grantResponseModel.isEmailRequired(), interactor.phoneNumber);
            }
        } else {
            // For existing users, login status 1 stores the tokens through createAccount and
            // restarts at the launcher if that call returns true. Status 2 routes to two-step auth
            // with the email. Any other value neither navigates nor stores anything.
            int loginStatus = grantResponseModel.getLoginStatus();
            if (loginStatus != 1) {
                if (loginStatus == 2 && !(interactor.getRouter() == null)) {
                    interactor.getRouter().routeToSignupTwoStepAuth(grantResponseModel.getEmail(), interactor.phoneNumber);
                }
            } else if (interactor.accountHelper.createAccount(interactor.getActivity(), grantResponseModel.getEmail(), grantResponseModel.getAccessToken(), grantResponseModel.getRefreshToken(), String.valueOf(grantResponseModel.getExpiresIn())) && !(interactor.getRouter() == null)) {
                // The token flag changes only after the account was created, just before the
                // restart.
                interactor.tokenHelper.setTemp(false);
                interactor.getRouter().goToSplash(interactor.getActivity());
            }
        }
        if (!(interactor.getPresenter() == null)) {
            interactor.getPresenter().hideLoading();
        }
        // This step runs on every branch, after any navigation has been requested.
        if (!(interactor.getActivity() == null)) {
            Crisp.resetChatSession(interactor.getActivity());
        }
    }
}
