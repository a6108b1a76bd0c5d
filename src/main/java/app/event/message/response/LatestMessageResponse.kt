/*
 * Gson response model wrapping a single message entity and a status code.
 */
package app.event.message.response

import cab.tallano.cheetah_module.data.response.MessageEntity
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

data class LatestMessageResponse(
    @SerializedName("data") val data: MessageEntity? = null,
    @SerializedName("status_code") val statusCode: Int? = null
): SnappNetworkResponseModel()
