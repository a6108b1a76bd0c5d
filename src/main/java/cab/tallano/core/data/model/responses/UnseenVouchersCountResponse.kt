/*
 * Gson model with a voucher count and a flag for unseen ones.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class UnseenVouchersCountResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("has_unseen") val hasUnseen: Boolean,
)
