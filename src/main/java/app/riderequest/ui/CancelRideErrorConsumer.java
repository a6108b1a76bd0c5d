/*
 * Error callback for a ride cancellation request: it clears the interactor's cancelling flag and
 * reports the outcome through the presenter, if one is attached.
 */
package app.riderequest.ui;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class CancelRideErrorConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public CancelRideErrorConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // Reset before the presenter check so the flag clears even when no presenter is attached.
        interactor.isCancelling = false;
        RequestRideWaitingPresenter presenter = interactor.getPresenter();
        if (presenter != null) {
            // Error code 1020 is treated as a successful cancellation; any other throwable shows
            // the failure message.
            if (throwable instanceof TallanoDataLayerError && ((TallanoDataLayerError) throwable).getErrorCode() == 1020) {
                presenter.onCancelRideSuccessful(R.string.ride_request_canceled_successfuly);
            } else {
                presenter.onCancelRideError(R.string.ride_cancel_failed);
            }
        }
    }
}
