package response

import com.google.gson.annotations.SerializedName

/** Whether in-app calls can be made now. */
data class CallAvailabilityResponse(@SerializedName("available") val available: Boolean = false)

/** A call from the driver that the passenger missed, if any. */
data class RpcMissedCall(
    @SerializedName("missed") val missed: Boolean = false,
    @SerializedName("call_id") val callId: String? = null,
    @SerializedName("caller_name") val callerName: String? = null,
)
