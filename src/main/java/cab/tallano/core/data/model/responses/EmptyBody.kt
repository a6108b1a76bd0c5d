/*
 * Holds a nullable flag and status code read from JSON.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class EmptyBody(
    @SerializedName("isNullBody") val isNullBody: Boolean?,
    @SerializedName("status") val status: Int?
)
