package cab.snapp.core.data.model.responses

import cab.snapp.passenger.data.models.RideHistoryInfo
import com.google.gson.annotations.SerializedName

/** One page of the passenger's past rides. */
data class RideHistoryResponse(@SerializedName("rides") val rides: List<RideHistoryInfo>? = null)
