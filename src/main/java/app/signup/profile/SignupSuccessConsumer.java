/*
 * Handles a successful signup-profile request. It first sends the signup analytics events and
 * hides loading. It then stores the returned grant as an account, and only if that succeeds does
 * it leave temporary-token mode and restart at the launcher. The response must be a
 * GrantResponseModel.
 */
package app.signup.profile;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.network.responses.oauth.GrantResponseModel;

/**
 * Success consumer for signing up.
 */
public final class SignupSuccessConsumer implements io.reactivex.functions.Consumer {
    public final SignupProfileInteractor interactor;

    public SignupSuccessConsumer(SignupProfileInteractor signupProfileInteractor) {
        this.interactor = signupProfileInteractor;
    }

    @Override
    public final void accept(Object response) {
        GrantResponseModel grantResponseModel = (GrantResponseModel) response;
        // Both attribute events carry the phone number the interactor read from its arguments.
        interactor.reportManager.sendUserAttributesViaAdjust(ReportManagerHelper.AdjustAttribute.SIGN_UP, interactor.phoneNumber);
        interactor.reportManager.sendUserAttributesViaAdjust(ReportManagerHelper.AdjustAttribute.SIGN_UP_GHOST, interactor.phoneNumber);
        interactor.reportManager.reportWebengageEvent("regularSignUp");
        Bundle bundle = new Bundle();
        bundle.putString(ReportManagerHelper.AnalyticsEvent.SIGNUP, "Signup");
        interactor.reportManager.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.SIGNUP, bundle);
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
        }
        // expiresIn is passed in its string form. When createAccount returns false, the user stays
        // on this screen with loading already hidden.
        if (interactor.getRouter() != null && interactor.accountHelper.createAccount(interactor.getActivity(), grantResponseModel.getEmail(), grantResponseModel.getAccessToken(), grantResponseModel.getRefreshToken(), String.valueOf(grantResponseModel.getExpiresIn())) && interactor.getRouter() != null) {
            // Clears the temporary flag that SignupProfileInteractor.onUnitCreated set, before
            // navigating away.
            interactor.networkTokenHelper.setTemp(false);
            interactor.getRouter().navigateToSplash(interactor.getActivity());
        }
    }
}
