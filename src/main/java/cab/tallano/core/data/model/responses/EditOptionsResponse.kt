/*
 * Holds a tag, final price and message read by Gson on top of BaseResponse.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class EditOptionsResponse(
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("final") val totalPrice: Double = 0.0,
    @SerializedName("message") val message: String? = null

) : BaseResponse()
