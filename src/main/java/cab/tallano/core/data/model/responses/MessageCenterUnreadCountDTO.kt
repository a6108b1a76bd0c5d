/*
 * Response carrying a single unread count, extending BaseResponse.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse

data class MessageCenterUnreadCountDTO(
    val count: Int
) : BaseResponse()
