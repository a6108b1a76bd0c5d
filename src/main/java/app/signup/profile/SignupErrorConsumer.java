/*
 * Handles a failed signup-profile request by hiding the loading state and mapping the data layer
 * error code to one of three presenter messages. Nothing at all happens if the presenter is
 * already gone.
 */
package app.signup.profile;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

/**
 * Error consumer for signing up.
 */
public final class SignupErrorConsumer implements io.reactivex.functions.Consumer {
    public final SignupProfileInteractor interactor;

    public SignupErrorConsumer(SignupProfileInteractor signupProfileInteractor) {
        this.interactor = signupProfileInteractor;
    }

    @Override
    public final void accept(Object error) {
        Throwable it = (Throwable) error;
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
            // Code 1001 shows both the recover dialog and the duplicated-email field error. Code
            // 1046 shows a toast through showSecureSignUpError. Every other code falls back to the
            // general email error.
            if (((TallanoDataLayerError) it).getErrorCode() == 1001) {
                interactor.getPresenter().showRecoverAccountDialog();
                interactor.getPresenter().showError(R.string.email_is_duplicated);
            } else if (((TallanoDataLayerError) it).getErrorCode() == 1046) {
                interactor.getPresenter().showSecureSignUpError();
            } else {
                interactor.getPresenter().showGeneralError();
            }
        }
    }
}
