/*
 * Relays view events to the interactor and interactor results to the view, and does nothing when
 * the other side is detached. Errors arrive either as a string resource id or as a message string,
 * and the overload picks which one is shown.
 */
package signup.recover.confirm;

import androidx.annotation.StringRes;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.signup.recover.confirm.SignupConfirmRecoverAccountView;

public class RecoverAccountOtpPresenter extends BasePresenter<SignupConfirmRecoverAccountView, RecoverAccountOtpInteractor> {

    public void onConfirmClicked(String code) {
        if (getInteractor() == null) {
            return;
        }
        getInteractor().confirmCode(code);
    }

    public void onBackClicked() {
        if (getInteractor() == null) {
            return;
        }
        getInteractor().onBackClicked();
    }

    /**
     * Takes a string resource id, such as the account-creation failure. The String overload below
     * handles data-layer error text, which may be empty.
     */
    public void loginError(@StringRes int message) {
        if (getView() == null) {
            return;
        }
        getView().showError(message);
    }

    public void loginSucceed() {
        if (getView() == null) {
            return;
        }
        getView().loginSucceed();
    }

    public void loginError(String message) {
        if (getView() == null) {
            return;
        }

        getView().showError(message);
    }
}
