/*
 * Gson response that extends BaseResponse and lists message categories under the
 * categorized_messages key.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class MessageCenterResponseDTO(
    @SerializedName("categorized_messages")
    val messages: List<MessageCategoryDTO>
) : BaseResponse()
