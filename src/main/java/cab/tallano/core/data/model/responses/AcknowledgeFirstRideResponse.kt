/*
 * Gson response that adds nullable status and message strings to the fields inherited from
 * BaseResponse.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

class AcknowledgeFirstRideResponse : BaseResponse() {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null
}
