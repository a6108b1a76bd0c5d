/*
 * Holds one message as read by Gson, with snake_case JSON keys mapped onto fields; the deep link
 * and the image are nullable.
 */
package cab.snapp.core.data.model.responses

import cab.tallano.core.data.model.responses.VentureDetailDto
import com.google.gson.annotations.SerializedName

data class MessageDTO(
    val id: String,
    val title: String,
    val description: String,
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("deep_link")
    val deepLink: VentureDetailDto?,
    val image: String?,
    @SerializedName("started_time")
    val startedTime: Long,
)
