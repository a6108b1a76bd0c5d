/*
 * Error callback for a ride request: data-layer errors are routed by error code to presenter
 * messages, and every code but 1050 also finishes the interactor.
 */
package app.riderequest.ui;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

/**
 * Maps ride request failures to presenter calls. A throwable that is not a TallanoDataLayerError
 * only finishes the interactor.
 */
public final class RideRequestErrorConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public RideRequestErrorConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable instanceof TallanoDataLayerError) {
            TallanoDataLayerError error = (TallanoDataLayerError) throwable;
            RequestRideWaitingPresenter presenter = interactor.getPresenter();
            // With no presenter attached, a TallanoDataLayerError is dropped and the interactor is
            // not finished.
            if (presenter != null) {
                int errorCode = error.getErrorCode();
                String errorMessage = error.getMessage();
                // Codes 1035, 1037 and 1063 show the server's message; 1037 alone also reports an
                // invalid voucher to marketing before finishing.
                if (errorCode == 1035 || errorCode == 1037 || errorCode == 1063) {
                    presenter.onRideRequestError(error.getMessage());
                    if (errorCode == 1037) {
                        interactor.getTallanoRideDataManager().reportVoucherIsNotValidToMarketing();
                    }
                    interactor.finish();
                } else if (errorCode == 1050) {
                    presenter.onUnderMaintenance();
                } else if (errorCode == 1100) {
                    presenter.onUserUnableToRequestBoxForFriend();
                    interactor.finish();
                } else if (errorCode != 1102) {
                    if (errorCode != 1105) {
                        interactor.finish();
                    } else {
                        presenter.onRideRequestError(errorMessage);
                        interactor.finish();
                    }
                } else {
                    presenter.onUserAlreadyInRideAsFriend();
                    interactor.finish();
                }
            }
        } else {
            interactor.finish();
        }
    }
}
