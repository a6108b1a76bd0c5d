/*
 * Gson-mapped gate holding a name, a type and one flat list of coordinate numbers.
 */
package cab.snapp.passenger.data.models.areagateway

import com.google.gson.annotations.SerializedName

data class Gate(@SerializedName("name") val name: String,
                @SerializedName("type") val type: String,
                @SerializedName("coordinates") val coordinates: List<Double>)
