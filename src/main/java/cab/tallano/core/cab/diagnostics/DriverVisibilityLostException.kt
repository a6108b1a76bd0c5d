package cab.tallano.core.cab.diagnostics

/**
 * Base sealed exception for driver visibility losses during a ride.
 *
 * Each subclass represents a specific cause of why the driver becomes invisible.
 */
sealed class DriverVisibilityLostException(
    message: String,
    cause: Throwable?,
) : Exception(message, cause) {
    /** The location event is null. */
    class NullLocationEvent(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The location event had no parseable data. */
    class LocationEventWithoutData(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** Failed to parse the location event data. */
    class LocationParseFailed(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The location belongs to a different ride. */
    class LocationForAnotherRide(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The location event is older than the current one. */
    class OutdatedLocationEvent(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The location event has the same timestamp as the current one. */
    class SameTimestampLocationEvent(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The location event arrived without a current ride id. */
    class LocationWithoutCurrentRideId(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** Duplicate location event. */
    class DuplicateLocationEvent(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The location request could not find the ride. */
    class LocationRequestRideNotFound(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** An in-ride event arrived without location data. */
    class InRideEventWithoutLocation(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The refreshed ride did not include a driver location. */
    class RefreshedRideWithoutLocation(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** No driver location event was received. */
    class NoDriverLocationEvent(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The driver marker was removed from the map. */
    class DriverMarkerRemoved(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The map is not attached. */
    class MapNotAttached(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The passenger origin is missing. */
    class PassengerOriginMissing(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** Failed to fetch the driver's route. */
    class RouteFetchFailed(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** A reroute attempt failed. */
    class RerouteFailed(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** Fetching the route was rate limited. */
    class RouteFetchRateLimited(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The buffered location timed out. */
    class LocationBufferTimedOut(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** Pre-ride vehicles were cleared during the ride. */
    class PreRideVehiclesClearedInRide(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The driver is hidden by the map zoom level. */
    class DriverHiddenByZoom(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** Draw commands stalled. */
    class DrawCommandStalled(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)

    /** The realtime request failed. */
    class RealtimeRequestFailed(
        message: String,
        cause: Throwable?,
    ) : DriverVisibilityLostException(message, cause)
}
