/*
 * Rx error handler for the code verification request: it logs a wrong-code analytics event, clears
 * the verifying flag and picks the presenter callback by error type and code.
 */
package phone_verification;

import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class VerifyErrorConsumer implements Consumer {
    public final PhoneVerificationInteractor interactor;

    public VerifyErrorConsumer(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object arg) {
        PhoneVerificationInteractor interactor = this.interactor;
        Throwable error = (Throwable) arg;
        // The wrong-code event is sent for every failure, including non-code errors, and before
        // the presenter check.
        interactor.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.FirebaseEventCategory.NEW_UX,
                ReportManagerHelper.FirebaseEventAction.TOAST_CONFIRMATION_CODE_IS_WRONG, "[show]");
        interactor.isVerifying = false;
        if (interactor.getPresenter() != null) {
            // server error code 1012: the entered code is invalid
            if (error instanceof TallanoDataLayerError && ((TallanoDataLayerError) error).getErrorCode() == 1012) {
                interactor.getPresenter().onCodeIsInvalid();
            } else {
                // Reached for any other TallanoDataLayerError code and for every throwable that is
                // not a TallanoDataLayerError.
                interactor.getPresenter().onVerifyError();
            }
        }
    }
}
