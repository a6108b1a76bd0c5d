/*
 * Handles a failed credit transfer. When a presenter is present, it first closes the loading
 * dialog and then reports the error's message, or a fixed transfer-error string resource when the
 * message is null.
 */
package app.payment.callbacks;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseInteractor;

import io.reactivex.functions.Consumer;

public final class TransferCreditErrorConsumer implements Consumer<Throwable> {
    public final PaymentInteractor interactor;

    @Override
    public final void accept(Throwable it) {
        BaseInteractor interactor = this.interactor;
        Throwable error = it;
        if (interactor.getPresenter() != null) {
            ((PaymentPresenter) interactor.getPresenter()).dismissLoadingDialog();
            // Only a null message falls back to the resource; an empty message is passed on as is,
            // unlike in PayErrorConsumer.
            if (error.getMessage() != null) {
                ((PaymentPresenter) interactor.getPresenter()).onPayError(error.getMessage());
            } else {
                ((PaymentPresenter) interactor.getPresenter()).onPayError(R.string.payment_error_on_transfer_credit);
            }
        }
    }

    public TransferCreditErrorConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }
}
