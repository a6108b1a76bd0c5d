/*
 * Rx error handler for the send-verification-code request: it clears the interactor's sending
 * flag, then maps a TallanoDataLayerError's code to one of three presenter callbacks.
 */
package phone_verification;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class SendCodeErrorConsumer implements Consumer {
    public final PhoneVerificationInteractor interactor;

    public SendCodeErrorConsumer(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object arg) {
        PhoneVerificationInteractor interactor = this.interactor;
        Throwable error = (Throwable) arg;
        // The flag is reset even when no presenter is attached or the error is some other
        // throwable.
        interactor.isSendingVerificationCode = false;
        // Errors that are not TallanoDataLayerError reach no presenter callback at all.
        if (interactor.getPresenter() != null && error instanceof TallanoDataLayerError) {
            TallanoDataLayerError dataLayerError = (TallanoDataLayerError) error;
            // server error codes: 1030 daily limit reached, 1035 user blocked
            if (dataLayerError.getErrorCode() == 1030) {
                interactor.getPresenter().onDailyLimitSucceeded();
            } else if (dataLayerError.getErrorCode() == 1035) {
                // A blocked user's error message is passed on to the presenter. Any other code,
                // for example 1012, goes to onSendMeVerificationCodeError.
                interactor.getPresenter().onUserIsBlocked(dataLayerError.getMessage());
            } else {
                interactor.getPresenter().onSendMeVerificationCodeError();
            }
        }
    }
}
