package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * This class contains response of done change origin
 *
 * @param message the message of response
 * @param formattedAddress formatted address with new origin address
 */
data class ChangeOriginSubmitResponse(

    @SerializedName("message")
    val message: String,

    @SerializedName("formatted_addresses")
    val formattedAddress: String? = null,
) : BaseResponse()
