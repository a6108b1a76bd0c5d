package cab.tallano.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** The message center's read request: the ids of the messages the passenger has seen. */
data class MessageIdsListDTO(
    @SerializedName("message_ids") val messageIds: List<String>,
)
