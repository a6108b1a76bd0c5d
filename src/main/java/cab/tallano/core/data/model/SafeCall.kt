/*
 * Holds safe-call settings from JSON; all parameters have defaults, so missing fields stay null,
 * zero or false.
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.SerializedName

data class SafeCall(
    @SerializedName(value = "uri") val uri: String? = null,
    @SerializedName(value = "timeout") val timeOut: Long = 0,
    @SerializedName(value = "enabled") val isEnabled: Boolean = false,
    @SerializedName(value = "can_call") val isCanCallEnabled: Boolean = false,
    @SerializedName(value = "token") val token: String? = null,
)
