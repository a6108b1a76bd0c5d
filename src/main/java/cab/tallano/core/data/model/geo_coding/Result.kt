/*
 * Gson model pairing one result's formatted address with its geometry.
 */
package cab.tallano.core.data.model.geo_coding

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("geometry")
    val geometry: Geometry
)
