/*
 * Gson model for one message category with its index, name and messages, read from snake_case JSON
 * keys such as awareness_messages.
 */
package cab.tallano.core.data.model.responses

import cab.snapp.core.data.model.responses.MessageDTO
import com.google.gson.annotations.SerializedName

data class MessageCategoryDTO(
    val index: Int,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("awareness_messages")
    val messages: List<MessageDTO>
)
