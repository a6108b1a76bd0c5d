/*
 * Gson fills this record from the JSON keys "name" and "qos"; name may be null.
 */
package cab.tallano.passenger.data_access_layer.network.responses.config

import com.google.gson.annotations.SerializedName

data class DriverLocationBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("qos")
    val qos: Int
)
