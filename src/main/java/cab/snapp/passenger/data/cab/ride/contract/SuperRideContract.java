package cab.snapp.passenger.data.cab.ride.contract;

import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity;

/**
 * A contract defining essentialities which are expected to be implemented by a ride data manager instance
 * <p>
 * For models kindly refer to {@link cab.snapp.passenger.data.cab.ride.model}
 */
public interface SuperRideContract extends BaseRideContract {

    /**
     * A compacted self-contained state of a ride summary
     *
     * @return a ride summary state representing the excess collection of info available during
     * a ride session ranging from all payment statuses, driver information, etc
     */
    RideSummaryEntity getRideSummary();

    /**
     * Rebuilds the compacted self-contained state of a ride summary
     *
     * @return the rebuilt ride summary state representing the excess collection of info available during
     * a ride session ranging from all payment statuses, driver information, etc
     */
    RideSummaryEntity refreshAndGetRideSummary();

    /**
     * Notify to clear any cancellation message to prevent redundant showings of cancellations in case of resume of the app
     */
    void notifyClearCancelMessages();

    /**
     * Reporting ride action button clicks analytics event
     *
     * @param keyEventName   key event
     * @param rideStateEvent ride state event
     */
    void reportRideActionButtonClicksAnalyticsEvent(final String keyEventName, final String rideStateEvent);

    /**
     * Reporting ride state analytics event
     *
     * @param keyEventName   key event
     * @param rideStateEvent ride state event
     */
    void reportRideStateAnalyticsEvent(final String keyEventName, final String rideStateEvent);

    /**
     * Indicator of contacting the driver possibilities
     *
     * @return a boolean determining whether contacting the driver is allowed or not
     */
    boolean shouldHandleDriverContact();

    /**
     * Indicator of handling the driver information
     *
     * @return a boolean determining whether the driver information is ready or not
     */
    boolean shouldHandleDriverInfo();

    /**
     * A handler in the time being when the ride card is supposed to be disappeared or not
     *
     * @return a boolean determining whether in case of hiding the ride card or not
     */
    boolean shouldHandleHidingRideCard();

    /**
     * Indicator of handling the payment signal
     *
     * @return a boolean determining whether the payment signal is ready or not
     */
    boolean shouldHandlePayment();

    /**
     * Indicator of periodic states for the ride search
     *
     * @return a boolean determining whether the searching for a driver is allowed or not
     */
    boolean shouldHandleSearchingForTallano();

    /**
     * Indicator for an imminent cancellation of a ride
     *
     * @param currentState the considering corresponding state of a ride
     * @return a boolean determining whether the cancellation may occur or not
     */
    boolean shouldHandleCancellation(final int currentState);

    /**
     * Indicator for a possibility of not finding a driver
     *
     * @param emittedPendingState the emitted ride state
     * @return a boolean indicating whether no driver was found or not
     */
    boolean shouldHandleDriverNotFound(final int emittedPendingState);
}
