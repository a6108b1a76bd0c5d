/*
 * Gson response model holding message texts grouped by ride status, plus a status code.
 */
package app.event.message.response

import app.event.message.model.PerRideStatusMessage
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

data class GetPredefinedMessagesResponse(
    @SerializedName("data")
    var messages: List<PerRideStatusMessage>? = null,
    @SerializedName("status_code")
    var statusCode: Int
): SnappNetworkResponseModel()
