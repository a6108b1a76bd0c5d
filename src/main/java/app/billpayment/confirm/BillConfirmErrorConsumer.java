/*
 * Error callback for the bill submit request; it passes the throwable to the presenter, which ends
 * loading and shows the error's message or a fallback text.
 */
package app.billpayment.confirm;

import io.reactivex.functions.Consumer;

public final class BillConfirmErrorConsumer implements Consumer {
    public final BillConfirmPaymentInteractor interactor;

    public BillConfirmErrorConsumer(BillConfirmPaymentInteractor billConfirmPaymentInteractor) {
        this.interactor = billConfirmPaymentInteractor;
    }

    @Override
    public final void accept(Object throwable) {
        Throwable error = (Throwable) throwable;
        if (this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onRequestError(error);
        }
    }
}
