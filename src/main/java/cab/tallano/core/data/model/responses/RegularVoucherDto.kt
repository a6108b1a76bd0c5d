package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/** A plain voucher of the voucher center: its text over the common voucher fields (type 1). */
class RegularVoucherDto : BaseVoucherItemDto(1) {
    @SerializedName("body")
    var body: String? = null
        private set
}
