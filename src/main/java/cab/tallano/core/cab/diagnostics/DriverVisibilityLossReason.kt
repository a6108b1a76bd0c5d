package cab.tallano.core.cab.diagnostics

/**
 * Enum representing specific reasons why the driver becomes invisible during a ride.
 *
 * Each reason is defined with a string representation and a flag indicating whether it's an expected state:
 * - [NullLocationEvent]: The location event is null
 * - [LocationParseFailed]: Failed to parse the location event data
 * - [LocationForAnotherRide]: The location belongs to a different ride
 * - [OutdatedLocationEvent]: The location event is older than the current one
 * - [SameTimestampLocationEvent]: The location event has the same timestamp as the current one
 * - [LocationWithoutCurrentRideId]: The location event arrived without a current ride id
 * - [DuplicateLocationEvent]: Duplicate location event
 * - [LocationRequestRideNotFound]: The location request could not find the ride
 * - [InRideEventWithoutLocation]: An in-ride event arrived without location data
 * - [RefreshedRideWithoutLocation]: The refreshed ride did not include a driver location
 * - [NoDriverLocationEvent]: No driver location event was received
 * - [DriverMarkerRemoved]: The driver marker was removed from the map
 * - [MapNotAttached]: The map is not attached
 * - [PassengerOriginMissing]: The passenger origin is missing
 * - [RouteFetchFailed]: Failed to fetch the driver's route
 * - [RerouteFailed]: A reroute attempt failed
 * - [RouteFetchRateLimited]: Fetching the route was rate limited
 * - [EndOfRoute]: Reached the end of the route
 * - [LocationBufferTimedOut]: The buffered location timed out
 * - [InaccurateDriverLocation]: The driver location is inaccurate
 * - [RouteDisabledInRideAllotment]: Route is disabled in ride allotment
 * - [SmoothMovementDisabledByConfig]: Smooth movement is disabled by config
 * - [RouteNotSupportedForServiceType]: The service type doesn't support routing
 * - [PreRideVehiclesClearedInRide]: Pre-ride vehicles were cleared during the ride
 * - [DriverHiddenByZoom]: The driver is hidden by the map zoom level
 * - [DrawCommandStalled]: Draw commands stalled
 * - [LocationEventWithoutData]: The location event has no data
 * - [RealtimeRequestFailed]: The realtime request failed
 * - [DriverOffRoute]: The driver went off the route
 * - [MovementRestartedOnNewMap]: Movement restarted on a new map
 * - [RouteHiddenByConfig]: The route is hidden by config
 */
enum class DriverVisibilityLossReason(
    val value: String,
    val isExpected: Boolean,
) {
    /** The location event is null. */
    NullLocationEvent("null_location_event", isExpected = false),

    /** Failed to parse the location event data. */
    LocationParseFailed("location_parse_failed", isExpected = false),

    /** The location belongs to a different ride. */
    LocationForAnotherRide("location_for_another_ride", isExpected = false),

    /** The location event is older than the current one. */
    OutdatedLocationEvent("outdated_location_event", isExpected = false),

    /** The location event has the same timestamp as the current one. */
    SameTimestampLocationEvent("same_timestamp_location_event", isExpected = false),

    /** The location event arrived without a current ride id. */
    LocationWithoutCurrentRideId("location_without_current_ride_id", isExpected = false),

    /** Duplicate location event. */
    DuplicateLocationEvent("duplicate_location_event", isExpected = false),

    /** The location request could not find the ride. */
    LocationRequestRideNotFound("location_request_ride_not_found", isExpected = false),

    /** An in-ride event arrived without location data. */
    InRideEventWithoutLocation("in_ride_event_without_location", isExpected = false),

    /** The refreshed ride did not include a driver location. */
    RefreshedRideWithoutLocation("refreshed_ride_without_location", isExpected = false),

    /** No driver location event was received. */
    NoDriverLocationEvent("no_driver_location_event", isExpected = false),

    /** The driver marker was removed from the map. */
    DriverMarkerRemoved("driver_marker_removed", isExpected = false),

    /** The map is not attached. */
    MapNotAttached("map_not_attached", isExpected = false),

    /** The passenger origin is missing. */
    PassengerOriginMissing("passenger_origin_missing", isExpected = false),

    /** Failed to fetch the driver's route. */
    RouteFetchFailed("route_fetch_failed", isExpected = false),

    /** A reroute attempt failed. */
    RerouteFailed("reroute_failed", isExpected = false),

    /** Fetching the route was rate limited. */
    RouteFetchRateLimited("route_fetch_rate_limited", isExpected = false),

    /** Reached the end of the route. */
    EndOfRoute("end_of_route", isExpected = true),

    /** The buffered location timed out. */
    LocationBufferTimedOut("location_buffer_timed_out", isExpected = false),

    /** The driver location is inaccurate. */
    InaccurateDriverLocation("inaccurate_driver_location", isExpected = true),

    /** Route is disabled in ride allotment. */
    RouteDisabledInRideAllotment("route_disabled_in_ride_allotment", isExpected = true),

    /** Smooth movement is disabled by config. */
    SmoothMovementDisabledByConfig("smooth_movement_disabled_by_config", isExpected = true),

    /** The service type doesn't support routing. */
    RouteNotSupportedForServiceType("route_not_supported_for_service_type", isExpected = true),

    /** Pre-ride vehicles were cleared during the ride. */
    PreRideVehiclesClearedInRide("pre_ride_vehicles_cleared_in_ride", isExpected = false),

    /** The driver is hidden by the map zoom level. */
    DriverHiddenByZoom("driver_hidden_by_zoom", isExpected = false),

    /** Draw commands stalled. */
    DrawCommandStalled("draw_command_stalled", isExpected = false),

    /** The location event has no data. */
    LocationEventWithoutData("location_event_without_data", isExpected = false),

    /** The realtime request failed. */
    RealtimeRequestFailed("realtime_request_failed", isExpected = false),

    /** The driver went off the route. */
    DriverOffRoute("driver_off_route", isExpected = true),

    /** Movement restarted on a new map. */
    MovementRestartedOnNewMap("movement_restarted_on_new_map", isExpected = true),

    /** The route is hidden by config. */
    RouteHiddenByConfig("route_hidden_by_config", isExpected = true),
}
