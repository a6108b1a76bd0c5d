package cab.snapp.passenger.data.cab.ride.contract;

/**
 * In CabRideDataManager, waiting means state 3 and initiated means any state other than 0. A
 * finished ride means getFinishedRide() is non-null.
 */
public interface BaseRideStateContract {
    /**
     * Indicator of any currently waiting ride
     *
     * @return a boolean indicating whether there is any waiting ride or not
     */
    boolean hasAnyCurrentlyWaitingRide();

    /**
     * Indicator of any ongoing ride
     *
     * @return a boolean indicating whether there is any ride in play or not
     */
    boolean hasAnyOnGoingRide();

    /**
     * Indicator of any recently finished ride
     *
     * @return a boolean indicating whether there is any finished ride or not
     */
    boolean hasAnyRecentlyFinishedRide();

    /**
     * Indicator of initiated step of the ride
     *
     * @return a boolean indicating whether step for a ride has been initiated or not
     */
    boolean hasAnyRideStepInitiated();
}
