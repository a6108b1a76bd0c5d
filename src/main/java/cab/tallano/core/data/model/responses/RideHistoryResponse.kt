package cab.tallano.core.data.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One page of the passenger's finished rides, newest first, and whether more pages follow. */
data class RideHistoryResponse(
    @SerializedName("rides") val rides: List<RideHistoryRide>?,
    @SerializedName("has_more") val hasMore: Boolean,
)

/** A finished ride of the history: where it went, its price, when it ended and the stars given (0: none). */
@Parcelize
data class RideHistoryRide(
    @SerializedName("ride_id") val rideId: String,
    @SerializedName("origin_formatted_address") val origin: String?,
    @SerializedName("destination_formatted_address") val destination: String?,
    @SerializedName("final_price") val price: Long,
    @SerializedName("finished_at") val finishedAt: Long,
    @SerializedName("rate") val rate: Int,
) : Parcelable
