/*
 * Rx success handler for code verification: it reports the confirm event, clears the verifying
 * flag, notifies the presenter and then routes to the main screen.
 */
package phone_verification;

import app.deeplink.ReportManagerHelper;

import io.reactivex.functions.Consumer;

public final class VerifySuccessConsumer implements Consumer {
    public final PhoneVerificationInteractor interactor;

    public VerifySuccessConsumer(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object arg) {
        PhoneVerificationInteractor interactor = this.interactor;
        interactor.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.WebEngageEvent.CONFIRM_MOBILE_NUMBER);
        interactor.isVerifying = false;
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onVerifySuccessful();
        }
        // Routing is checked apart from the presenter, so it still runs when no presenter is
        // attached.
        if (interactor.getRouter() != null) {
            interactor.getRouter().goToMainController();
        }
    }
}
