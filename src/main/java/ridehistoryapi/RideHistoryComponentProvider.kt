package ridehistoryapi

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface RideHistoryComponentProvider {
    val rideHistoryComponent: Any?
}
