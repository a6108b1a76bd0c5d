package rideoptionapi

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface RideOptionComponentProvider {
    val rideOptionComponent: Any?
}
