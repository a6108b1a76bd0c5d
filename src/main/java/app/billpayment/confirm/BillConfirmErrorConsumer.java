package app.billpayment.confirm;

import n.b.w0.g_2;

/**
 * Forwards a failed bill submission to the presenter, which clears loading and shows the message.
 */
public final class BillConfirmErrorConsumer implements g_2 {
    public final BillConfirmPaymentInteractor interactor;

    public BillConfirmErrorConsumer(BillConfirmPaymentInteractor billConfirmPaymentInteractor) {
        this.interactor = billConfirmPaymentInteractor;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        if (this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onRequestError(error);
        }
    }
}
