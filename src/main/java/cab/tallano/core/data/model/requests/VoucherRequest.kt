package cab.tallano.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** A voucher (gift card) code to add to the passenger's credit. */
data class VoucherRequest(@SerializedName("code") val code: String)
