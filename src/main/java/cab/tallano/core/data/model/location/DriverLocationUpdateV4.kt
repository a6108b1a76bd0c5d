/*
 * Moshi model of a driver location update carrying an ETA, a position, a state string, a metadata
 * object and a ride id. Every field is nullable, so a key absent from the input decodes as null.
 */
package cab.tallano.core.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLocationUpdateV4(
    @Json(name = "eta") val eta: EtaV4?,
    @Json(name = "location") val location: DriverLocationV4?,
    @Json(name = "state") val state: String?,
    @Json(name = "metadata") val metadata: MetaData?,
    @Json(name = "ride_id") val rideId: String?,
) {

    @JsonClass(generateAdapter = true)
    data class MetaData(
        @Json(name = "tag") val tag: String?
    )
}
