/*
 * Holds the string values that name ride events, as `const val` fields of one object, so other
 * code can match an event name against them without repeating the literals. Because each field is
 * a compile-time constant, it is inlined at its use sites and can serve as a `when` branch label.
 * Most values are lowercase snake_case words. The cancel, change-destination and banner models in
 * the same package carry the data for some of these events, but nothing here ties a name to a
 * model.
 */
package cab.tallano.core.data.model.ride_events

@Suppress("MagicNumber")
internal object RideEvents {
    /**
     * IN_RIDE_BANNER Event
     */
    const val IN_RIDE_BANNER_EVENT: String = "passenger_billboard_campaign"

    /**
     * driver_arrived Event
     */
    const val DRIVER_ARRIVED_EVENT: String = "driver_arrived"

    /**
     * passenger_boarded Event
     */
    const val PASSENGER_BOARDED_EVENT: String = "passenger_boarded"

    /**
     * Online_payment_finishes event
     */
    const val ONLINE_PAYMENT_FINISHES_EVENT: String = "online_payment_finishes"

    /**
     * Ride_finished event
     */
    const val RIDE_FINISHED_EVENT: String = "ride_finished"

    /**
     * Passenger_waiting_message event
     */
    const val PASSENGER_WAITING_MESSAGE_EVENT: String = "passenger_waiting_message"

    /**
     * Driver_accepted_ride event
     */
    const val DRIVER_ACCEPTED_RIDE_EVENT: String = "driver_accepted_ride"

    /**
     * Driver_reached_previous_ride_destination event
     */
    const val DRIVER_REACHED_PREVIOUS_RIDE_DESTINATION: String = "driver_reached_previous_ride_destination"

    /**
     * Like its neighbours, this value must match the incoming event name exactly, including case
     * and underscores.
     */
    const val OFFERING_RESTARTED_EVENT: String = "offering_restarted"
    /**
     * ARRIVED_TO_FIRST_DESTINATION event
     */
    const val DRIVER_ARRIVED_TO_FIRST_DESTINATION: String = "arrived_to_first_destination"
    /**
     * ARRIVED_TO_SECOND_DESTINATION event
     */
    const val DRIVER_ARRIVED_TO_SECOND_DESTINATION: String = "arrived_to_second_destination"

    /**
     * driver_accepted_change_destination event
     */
    const val DRIVER_ACCEPTED_CHANGE_DESTINATION_EVENT = "driver_accepted_change_destination"

    /**
     * driver_declined_change_destination event
     */
    const val DRIVER_DECLINED_CHANGE_DESTINATION_EVENT = "driver_declined_change_destination"

    /**
     * Ride_cancelled event
     */
    const val RIDE_CANCELLED_EVENT: String = "ride_cancelled"

    /**
     * Ride_reallotted event
     */
    const val REALLOTMENT_EVENT: String = "ride_reallotted"

    /**
     * Update_driver_location event
     */
    const val UPDATE_DRIVER_LOCATION_EVENT: String = "update_driver_location"

    /**
     * No_driver_accepted event
     */
    const val NO_DRIVER_ACCEPTED_EVENT: String = "no_driver_accepted_request"

    /**
     * SOS event
     */
    const val SOS_STATUS_UPDATED = "sos_status_updated"

    /**
     * The value does not follow the wording of the constant's name, so code should match on this
     * constant rather than on a string built from that name.
     */
    const val TALLANO_MESSAGING_NEW_MESSAGE_EVENT = "gabriel_new_message"

    const val SCHEDULED_RIDE_STOPPED = "scheduled_ride_stopped"

    /**
     * Websocket event for receipt change
     */
    const val RECEIPT_CHANGE_EVENT = "receipt_change"

    /**
     * This value is camelCase, unlike the snake_case event names above.
     */
    const val MQTT_TOKEN: String = "mqttToken"
}
