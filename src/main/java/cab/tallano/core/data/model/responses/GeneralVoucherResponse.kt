package cab.tallano.core.data.model.responses

import cab.tallano.core.data.model.CompoundVoucher
import cab.tallano.core.data.model.RegularVoucher
import cab.tallano.core.data.model.RewardVoucher
import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** One page of the passenger's vouchers on the voucher platform, by kind; an absent kind is empty. */
data class GeneralVoucherResponse(
    @SerializedName("vouchers") val vouchers: List<RegularVoucher>? = null,
    @SerializedName("rewards") val rewards: List<RewardVoucher>? = null,
    @SerializedName("compounds") val compounds: List<CompoundVoucher>? = null,
) : BaseResponse()
