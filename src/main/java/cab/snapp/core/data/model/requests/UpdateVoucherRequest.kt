package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** Applies a voucher code to a ride in progress. */
data class UpdateVoucherRequest(
    @SerializedName("voucher") val voucher: String
)
