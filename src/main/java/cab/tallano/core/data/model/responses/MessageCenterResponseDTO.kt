package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The message center's list: the passenger's messages, newest first, with the unread count. */
data class MessageCenterResponseDTO(
    @SerializedName("messages") val messages: List<MessageDTO>? = null,
    @SerializedName("unread_count") val unreadCount: Int = 0,
) : BaseResponse()

data class MessageDTO(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("is_read") val isRead: Boolean,
)
