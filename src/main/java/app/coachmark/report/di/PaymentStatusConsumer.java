package app.coachmark.report.di;

import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;

import io.reactivex.functions.Consumer;

public final class PaymentStatusConsumer implements Consumer {
    public final RideInteractor interactor;

    public PaymentStatusConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object statusResponse) {
        RidePaymentStatusResponse response = (RidePaymentStatusResponse) statusResponse;
        if (interactor.getPresenter() != null) {
            // The second argument is true when the final price is 0 or below, and also when ride
            // information is missing. For example, 0.0 gives true and 1500.0 gives false.
            interactor.getPresenter()
                    .onPaymentStatusUpdated(response.getPaymentStatus(),
                    (interactor.rideDataManager.getRideInformation() != null ? interactor.rideDataManager.getRideInformation().getFinalPrice() : 0.0) <= 0.0);
        }
    }
}
