package cab.tallano.core.data.model.responses

import cab.snapp.passenger.data.models.RideHistoryInfo

import com.google.gson.annotations.SerializedName

import response.BaseResponse

/**
 * This data class contain ride history detail data
 *
 * @property ride is the history data of the ride
 */
data class RideHistoryDetailResponse(
    @SerializedName("ride") val ride: RideHistoryInfo
) : BaseResponse()
