/*
 * Gson response model pairing the data returned for a sent message with a status code.
 */
package app.event.message.response

import cab.snapp.cheetah_module.data.response.SendMessageResponseData
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("data")
    var data: SendMessageResponseData,
    @SerializedName("status_code")
    var statusCode: Int
): SnappNetworkResponseModel()
