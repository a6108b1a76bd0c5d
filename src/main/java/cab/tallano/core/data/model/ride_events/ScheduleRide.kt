/*
 * Gson maps the JSON key pickup_time onto pickupTime, which is kept as a raw string.
 */
package cab.tallano.core.data.model.ride_events

import com.google.gson.annotations.SerializedName

data class ScheduleRide(@SerializedName("pickup_time") val pickupTime: String)
