/*
 * Relays the forgot-password flow between view and interactor. The send click passes the view's
 * email to the interactor, and the interactor's before, response and error callbacks drive the
 * view's loading state and outcome message. Each method first checks that the view is still
 * attached, and the interactor too where it is used, so a call after detach does nothing.
 */
package cab.snapp.passenger.units.forgot_password;

import app.galdeto.passenger.R;
import cab.snapp.arch.protocol.BasePresenter;

/** Sends the typed email to have a new password mailed, and shows how it went. */
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView, ForgotPasswordInteractor> {

    /**
     * Hands the interactor's activity to the view, which keeps it in its public activity field.
     */
    public void onInitialize() {
        if (getView() != null && getInteractor() != null) {
            getView().setActivity(getInteractor().getActivity());
        }
    }

    public void onSendButtonClicked() {
        if (getView() != null && getInteractor() != null) {
            getInteractor().requestForgotPassword(getView().getEmail());
        }
    }

    public void onBeforeRequest() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void onResponse() {
        if (getView() != null) {
            getView().hideLoading();
            getView().showMessage(R.string.forgot_password_sent);
        }
    }

    public void onRequestError() {
        if (getView() != null) {
            getView().hideLoading();
            getView().showMessage(R.string.forgot_password_failed);
        }
    }
}
