/*
 * RxJava error handler for a send-code request that turns a data-layer error code into one
 * presenter callback. Code 1078 reports the daily call limit and 1035 reports a blocked user with
 * the error message. Any other code reports a generic send error.
 */
package phoneverification;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class CallSendErrorConsumer implements Consumer<Throwable> {
    public final PhoneVerificationInteractor interactor;

    @Override
    public final void accept(Throwable throwable) {
        BaseInteractor interactor = this.interactor;
        // Throwables of any other type, or errors that arrive after the presenter has detached,
        // are dropped without a callback.
        if (interactor.getPresenter() != null && (throwable instanceof TallanoDataLayerError)) {
            TallanoDataLayerError error = (TallanoDataLayerError) throwable;
            if (error.getErrorCode() == 1078) {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onDailyLimitForCallExceeded();
            } else if (error.getErrorCode() == 1035) {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onUserIsBlocked(throwable.getMessage());
            } else {
                ((PhoneVerificationPresenter) interactor.getPresenter()).onSendCodeBySmsError();
            }
        }
    }

    public CallSendErrorConsumer(final PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }
}
