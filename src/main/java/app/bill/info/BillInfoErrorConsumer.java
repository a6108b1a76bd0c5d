/*
 * Error callback for the bill info request: casts the throwable and hands it to the presenter's
 * onRequestError, doing nothing once the presenter is gone.
 */
package app.bill.info;

import io.reactivex.functions.Consumer;

public final class BillInfoErrorConsumer implements Consumer {
    public final BillInfoInteractor interactor;

    public BillInfoErrorConsumer(BillInfoInteractor billInfoInteractor) {
        this.interactor = billInfoInteractor;
    }

    @Override
    public final void accept(Object throwable) {
        Throwable error = (Throwable) throwable;
        if (this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onRequestError(error);
        }
    }
}
