/*
 * Turns a failed payment into a message for the payment presenter, choosing between the server's
 * text and fixed string resources by the error's code; with no presenter it does nothing.
 */
package app.payment.callbacks;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class PayErrorConsumer implements Consumer<Throwable> {
    public final PaymentInteractor interactor;

    @Override
    public final void accept(Throwable it) {
        BaseInteractor interactor = this.interactor;
        Throwable error = it;
        if (interactor.getPresenter() != null) {
            // Every error is expected to be a TallanoDataLayerError, since the cast here fails on
            // any other Throwable type.
            int errorCode = ((TallanoDataLayerError) error).getErrorCode();
            // For these error codes the server's message is shown as it is
            if (!(errorCode == 1048 || errorCode == 1049 || errorCode == 1069)) {
                // Code 1044 always shows the maximum-limit resource and ignores the message; any
                // other code, for example 500 with an empty message, falls back to the generic
                // online-payment resource.
                if (errorCode == 1044) {
                    ((PaymentPresenter) interactor.getPresenter()).onPayError(R.string.payment_max_payment_limit);
                } else if (error.getMessage() == null || error.getMessage().isEmpty()) {
                    ((PaymentPresenter) interactor.getPresenter()).onPayError(R.string.payment_error_on_online_payment);
                } else {
                    ((PaymentPresenter) interactor.getPresenter()).onPayError(error.getMessage());
                }
            } else {
                ((PaymentPresenter) interactor.getPresenter()).onPayError(error.getMessage());
            }
        }
    }

    public PayErrorConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }
}
