/*
 * Presenter between the signup profile view and its interactor. Calls from the interactor and
 * consumers become view updates: loading, email field errors, the recover dialog and a toast. Back
 * and recover actions from the view go on to the interactor. Every method here does nothing when
 * its view or interactor is null.
 */
package app.signup.profile;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.signup.profile.SignupProfileView;

import app.deeplink.NoInternetDialog;

public class SignupProfilePresenter extends BasePresenter<SignupProfileView, SignupProfileInteractor> {

    public void onNoInternetConnection() {
        if (getView() != null && getView().getContext() != null) {
            new NoInternetDialog(getView().getContext()).showNoInternetDialog();
        }
    }

    public void setEmailIsMandatory(boolean emailIsMandatory) {
        if (getView() == null) {
            return;
        }
        getView().setEmailIsMandatory(emailIsMandatory);
    }

    /**
     * The message is a string resource id and is shown as a field error on the view's email input
     * layout.
     */
    public void showError(int errorMessage) {
        if (getView() == null) {
            return;
        }
        getView().showFieldError(getView().emailEditTextLayout, errorMessage);
    }

    /**
     * Reuses the email-is-wrong text, so validation failures and unmatched server errors all
     * appear as an email field error.
     */
    public void showGeneralError() {
        showError(R.string.email_is_wrong);
    }

    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void showRecoverAccountDialog() {
        if (getView() != null) {
            getView().showRecoverDialog();
        }
    }

    /**
     * Shown as a toast built from a string resource, not as a field error.
     */
    public void showSecureSignUpError() {
        if (getView() != null) {
            getView().showToast(getView().getContext().getString(R.string.max_secure_sign_up_content));
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    /**
     * Reached from RecoverAccountClickListener when the dialog's recover button is pressed.
     */
    public void recoverAccount() {
        if (getInteractor() != null) {
            getInteractor().recoverAccount();
        }
    }
}
