package cab.snapp.core.data.model.responses.rideoption

import com.google.gson.annotations.SerializedName

/** Ride options the passenger keeps for every ride (name -> value). */
data class PermanentRideOptionRequest(
    @SerializedName("options") val options: Map<String, Any?>
)
