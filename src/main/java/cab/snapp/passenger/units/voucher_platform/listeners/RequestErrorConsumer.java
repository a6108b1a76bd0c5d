/*
 * An RxJava consumer that turns any emitted error into a call to the presenter's request-error
 * handler. The error itself is neither inspected nor passed on.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class RequestErrorConsumer implements io.reactivex.functions.Consumer {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public RequestErrorConsumer(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(java.lang.Object throwable) {
        this.presenter.onRequestError();
    }
}
