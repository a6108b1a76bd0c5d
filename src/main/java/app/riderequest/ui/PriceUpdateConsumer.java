/*
 * Passes each price emitted by the price stream to the presenter, narrowed from Long to int;
 * without a presenter the value is dropped.
 */
package app.riderequest.ui;

import io.reactivex.functions.Consumer;

public final class PriceUpdateConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public PriceUpdateConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        final RequestRideWaitingPresenter presenter;
        Long price = (Long) value;
        presenter = interactor.getPresenter();
        if (presenter != null) {
            // Narrowed with a plain cast, which keeps the low 32 bits of the long.
            presenter.setPrice((int) price.longValue());
        }
    }
}
