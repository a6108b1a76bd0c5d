package callback

import com.google.gson.annotations.SerializedName

/** Answer of pro/v1/purchase/callback: whether the paid order became a subscription. */
data class CallbackResponse(
    @SerializedName("is_successful") val isSuccessful: Boolean = false,
)
