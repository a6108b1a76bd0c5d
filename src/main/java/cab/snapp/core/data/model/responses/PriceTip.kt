/*
 * Wraps one tip string, read from the JSON key body.
 */
package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class PriceTip(
    @SerializedName("body")
    val tip: String,
)
