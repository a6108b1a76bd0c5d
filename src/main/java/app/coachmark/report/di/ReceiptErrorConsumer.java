package app.coachmark.report.di;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class ReceiptErrorConsumer implements Consumer {
    public final RideInteractor interactor;

    public ReceiptErrorConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // Cleared first, before any presenter check, so the flag resets even when no presenter is
        // attached.
        interactor.isFetchingReceipt = false;
        if (throwable instanceof TallanoDataLayerError && interactor.getPresenter() != null) {
            // 1069: not authorized for in-ride payment
            if (((TallanoDataLayerError) throwable).getErrorCode() == 1069) {
                interactor.getPresenter().onNotAuthorizedForInRidePayment(throwable.getMessage());
            } else {
                interactor.getPresenter().onGetReceiptFailed();
            }
        } else if (interactor.getPresenter() != null) {
            interactor.getPresenter().onGetReceiptFailed();
        }
    }
}
