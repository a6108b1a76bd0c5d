/*
 * Error callback for price calculation: it hides the price view and shows the calculation error
 * layout in its place, ignoring the throwable's details and doing nothing without a presenter.
 */
package app.riderequest.ui;

import io.reactivex.functions.Consumer;

public final class PriceErrorConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public PriceErrorConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object error) {
        final RequestRideWaitingPresenter presenter;
        @SuppressWarnings("unused")
        Throwable throwable = (Throwable) error;
        presenter = interactor.getPresenter();
        if (presenter != null) {
            presenter.hidePriceView();
            presenter.showPriceCalculationErrorLayout();
        }
    }
}
