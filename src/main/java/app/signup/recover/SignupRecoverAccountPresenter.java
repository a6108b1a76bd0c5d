/*
 * Presenter for the recover account screen. It forwards next and back clicks to the interactor and
 * pushes the email, phone number, errors and loading state to the view. Each call is skipped when
 * its target is null.
 */
package app.signup.recover;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.signup.recover.SignupRecoverAccountView;

public class SignupRecoverAccountPresenter extends BasePresenter<SignupRecoverAccountView, SignupRecoverAccountInteractor> {

    /**
     * The email comes from the view and is sent as given, with no check made here.
     */
    public void onNextClicked(String email) {
        if (getInteractor() != null) {
            getInteractor().confirmRecoverAccount(email);
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void setEmailAddress(String emailAddress) {
        if (getView() != null) {
            getView().setEmailAddress(emailAddress);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        if (getView() != null) {
            getView().setPhoneNumber(phoneNumber);
        }
    }

    public void showError(String errorMessage) {
        if (getView() != null) {
            getView().showError(errorMessage);
        }
    }
}
