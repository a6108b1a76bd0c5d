package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** How many of the passenger's vouchers on the voucher platform are new (not listed yet). */
data class VoucherCountResponse(@SerializedName("count") val count: Int = 0) : BaseResponse()
