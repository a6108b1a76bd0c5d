/*
 * Passes view events to TsaInteractor and results back to SignupTwoStepAuthView, and each method
 * returns early when its target is detached.
 */
package signup.tsa;

import androidx.annotation.StringRes;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.signup.tsa.SignupTwoStepAuthView;

public class TsaPresenter extends BasePresenter<SignupTwoStepAuthView, TsaInteractor> {

    public void onConfirmClicked(String code) {
        if (getInteractor() == null) {
            return;
        }
        getInteractor().confirmCode(code);
    }

    public void onBackPressed() {
        if (getInteractor() == null) {
            return;
        }
        getInteractor().onBackPressed();
    }

    /**
     * Called from onUnitCreated with the ARGS_EMAIL value; if the view is not yet attached at that
     * point, the email is not shown.
     */
    public void setEmailAddress(String emailAddress) {
        if (getView() == null) {
            return;
        }
        getView().setEmailAddressInView(emailAddress);
    }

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

    /**
     * Receives data-layer error text from TsaErrorConsumer, which is an empty string for failures
     * that are not data-layer errors.
     */
    public void loginError(String message) {
        if (getView() == null) {
            return;
        }

        getView().showError(message);
    }
}
