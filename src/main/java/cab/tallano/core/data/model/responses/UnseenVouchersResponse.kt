/*
 * Gson wrapper that reads the count object from the "voucher_center" key of the reply.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

data class UnseenVouchersResponse(
    @SerializedName("voucher_center") val vouchersCountResponse: UnseenVouchersCountResponse,
) : BaseResponse()
