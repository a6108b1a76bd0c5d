/*
 * Driver details read by Gson from snake_case keys; every field is nullable, so absent keys leave
 * null.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class DriverInfo(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("driver_attributes") val driverAttributes: List<DriverAttribute>?
)
