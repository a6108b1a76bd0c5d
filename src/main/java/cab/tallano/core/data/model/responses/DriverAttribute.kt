/*
 * Pairs a driver attribute's icon URL and text, and either one may be null.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class DriverAttribute(
    @SerializedName("driver_attribute_url")
    val iconUrl: String?,

    @SerializedName("driver_attribute_text")
    val text: String?,
)
