/*
 * Routes integer signals for the host: 2000 re-applies the current ride state, 1003 tells the
 * presenter a destination was chosen, and 1004 or 1017 refresh ride data and payment status during
 * a ride.
 */
package app.injection;

import io.reactivex.functions.Consumer;

public final class RideStateListener implements Consumer {
    public final DataManagerHost interactor;

    public RideStateListener(DataManagerHost interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        Integer event = (Integer) o;
        // The comparisons below unbox the Integer, so without this check a null signal would
        // throw.
        if (null != event) {
            if (event == 2000) {
                interactor.handleRideState(interactor.rideDataManager.getCurrentState());
            } else if (event == 1003) {
                if (null != interactor.getPresenter()) {
                    interactor.getPresenter().onDestinationSelected();
                }
            } else if (event == 1004 || event == 1017) {
                // Outside a ride, 1004 and 1017 are ignored; the payment status update runs even
                // when no presenter is attached.
                if (interactor.rideDataManager.isInRide()) {
                    if (null != interactor.getPresenter()) {
                        interactor.getPresenter().onRideDataUpdated(interactor.getOrigin(), interactor.getDestination(), interactor.getRideDetails(), true);
                    }
                    interactor.rideDataManager.updatePaymentStatus();
                }
            }
        }
    }
}
