/*
 * A voucher item that passes 2 to BaseVoucherItemDto and adds compound details.
 */
package cab.tallano.core.data.model.responses

import cab.tallano.core.data.model.CompoundStateDto
import com.google.gson.annotations.SerializedName

class CompoundVoucherDto : BaseVoucherItemDto(2) {
    @SerializedName("compound_details")
    var compoundDetails: List<CompoundStateDto>? = null
        /**
         * Callers can only read this list.
         */
        private set
}
