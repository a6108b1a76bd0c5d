/*
 * Gson model holding a result's coordinates and its location_type string.
 */
package cab.tallano.core.data.model.geo_coding

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: Location,
    @SerializedName("location_type")
    val locationType: String
)
