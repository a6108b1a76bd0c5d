/*
 * Gson-mapped model of a named, typed area with optional triple-nested coordinate lists and
 * optional gates; both lists are nullable.
 */
package cab.snapp.passenger.data.models.areagateway

import com.google.gson.annotations.SerializedName

data class AreaGateway(@SerializedName("id") val id: String,
                       @SerializedName("name") val name: String,
                       @SerializedName("type") val type: String,
                       @SerializedName("coordinates") val coordinates: List<List<List<Double>>>?,
                       @SerializedName("gates") val gates: List<Gate>?)
