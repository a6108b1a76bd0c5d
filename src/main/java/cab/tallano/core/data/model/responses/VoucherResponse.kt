package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/** The answer to a redeemed voucher code: the amount added and the credit after it. */
data class VoucherResponse(
    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("balance") val balance: Long = 0,
)
