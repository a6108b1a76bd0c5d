package cab.snapp.passenger.data.cab.ride.contract;

import cab.tallano.passenger.data.cab.ride.model.RidePaymentEntity;

import io.reactivex.Observable;

/**
 * A contract defining essentialities which are expected to be implemented by a ride data manager instance
 * <p>
 * For models kindly refer to {@link cab.snapp.passenger.data.cab.ride.model}
 */
public interface BaseRideContract extends BaseRideStateContract {

    /**
     * A way to detect whether the paying request is started or not
     *
     * @return the wrapped observable of a {@link RidePaymentEntity}
     */
    Observable<RidePaymentEntity> getPaymentSignals();

    /**
     * A way to detect whether any ride update is going to be applied or not
     *
     * @return the wrapped observable of an {@link Integer} update signal
     */
    Observable<Integer> getRideSignals();

    /**
     * Indicator of any ride deeplink
     *
     * @return a boolean indicating whether there was any deeplink regarding ride or not
     */
    boolean hasAnyRideDeeplink();
}
