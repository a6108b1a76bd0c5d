/*
 * RxJava error handler for sending the code by SMS that maps a data-layer error code to one
 * presenter callback. Code 1030 reports the daily SMS limit and 1035 reports a blocked user with
 * the error message. Any other code reports a generic send error.
 */
package phoneverification;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class SendCodeErrorConsumer implements Consumer<Throwable> {
    public final PhoneVerificationInteractor interactor;

    @Override
    public final void accept(Throwable throwable) {
        BaseInteractor interactor = this.interactor;
        // Throwables of any other type, or errors that arrive after the presenter has detached,
        // are dropped without a callback.
        if (interactor.getPresenter() != null && (throwable instanceof TallanoDataLayerError)) {
            TallanoDataLayerError error = (TallanoDataLayerError) throwable;

            if (error.getErrorCode() == 1030) {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onDailyLimitForSmsExceeded();
            } else if (error.getErrorCode() == 1035) {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onUserIsBlocked(throwable.getMessage());
            } else {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onSendCodeBySmsError();
            }
        }
    }

    public SendCodeErrorConsumer(final PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }
}
