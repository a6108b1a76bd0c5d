/*
 * Reports a failed wallet-registration request to the payment presenter. It passes the error's own
 * message when there is one, and a fixed string resource otherwise; with no presenter, nothing is
 * shown.
 */
package app.payment.callbacks;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseInteractor;

import io.reactivex.functions.Consumer;

public final class ApRegisterErrorConsumer implements Consumer<Throwable> {
    public final PaymentInteractor interactor;

    @Override
    public final void accept(Throwable it) {
        BaseInteractor interactor = this.interactor;
        Throwable error = it;
        // When the presenter is null, the error is dropped without any message.
        if (interactor.getPresenter() != null) {
            if (error.getMessage() != null) {
                ((PaymentPresenter) interactor.getPresenter()).onPayError(error.getMessage());
            } else {
                ((PaymentPresenter) interactor.getPresenter()).onPayError(R.string.payment_ap_register_error);
            }
        }
    }

    public ApRegisterErrorConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }
}
