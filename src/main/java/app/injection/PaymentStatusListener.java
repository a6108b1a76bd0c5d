/*
 * Pushes each ride payment status response to the presenter of the shared DataManagerHost, with a
 * color chosen from the status code and a flag for a missing price.
 */
package app.injection;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.network.responses.RidePaymentStatusResponse;

import io.reactivex.functions.Consumer;

public final class PaymentStatusListener implements Consumer {
    public final DataManagerHost interactor;

    public PaymentStatusListener(DataManagerHost interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        RidePaymentStatusResponse ridePaymentStatusResponse = (RidePaymentStatusResponse) o;
        if (null != interactor.getPresenter()) {
            // Status 1 maps to green_blue_two, 0 to cherry, and any other value to -1; the flag is
            // true when there is no ride information or its final price is 0.0 or less.
            interactor.getPresenter().onPaymentStatusUpdated(
                    ridePaymentStatusResponse.getText(),
                    ridePaymentStatusResponse.getStatus() == 1
                            ? R.color.green_blue_two
                            : ridePaymentStatusResponse.getStatus() == 0
                                    ? R.color.cherry
                                    : -1,
                    interactor.rideDataManager.getRideInformation() == null ||
                            interactor.rideDataManager.getRideInformation().getFinalPrice() <= 0.0
            );
        }
    }
}
