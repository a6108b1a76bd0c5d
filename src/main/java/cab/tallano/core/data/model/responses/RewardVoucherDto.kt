/*
 * Holds a reward voucher that Gson fills from JSON, with its voucher type fixed at 4; private
 * setters leave outside code read-only access.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Model for Reward voucher Dto
 *
 */
class RewardVoucherDto : BaseVoucherItemDto(
    voucherType = 4
) {
    /**
     * The reached flag arrives as an Int, not a Boolean, and stays 0 when the key is missing.
     */
    @SerializedName("is_reached")
    var isReachedValue: Int = 0
        private set

    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("target")
    var target: Int = 0
        private set

    @SerializedName("time_to_target")
    var timeToTarget: String? = null
        private set

    @SerializedName("progress")
    var progress: Int = 0
        private set
}
