/*
 * Two enums under one sealed interface describe a sent message: its delivery progress and whether
 * sending is allowed.
 */
package cab.tallano.snappchat.domain.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import values.HasValue

sealed interface SendState : HasValue {
    /**
     * From PENDING 1 up to SEEN 4, a larger value is a later stage. FAILED sits at -1, below
     * UNKNOWN 0.
     */
    @Keep
    enum class Delivery(@SerializedName("value") override val value: Int) : SendState {
        @SerializedName("FAILED")
        FAILED(-1),

        @SerializedName("UNKNOWN")
        UNKNOWN(0),

        @SerializedName("PENDING")
        PENDING(1),

        @SerializedName("SENT")
        SENT(2),

        @SerializedName("DELIVERED")
        DELIVERED(3),

        @SerializedName("SEEN")
        SEEN(4);
    }

    /**
     * Both refusals are negative: PREVENTED at -2 sits below NOT_SUPPORTED at -1, and ELIGIBLE is
     * 1.
     */
    @Keep
    enum class Eligibility(@SerializedName("value") override val value: Int) : SendState {
        @SerializedName("PREVENTED")
        PREVENTED(-2),

        @SerializedName("NOT_SUPPORTED")
        NOT_SUPPORTED(-1),

        @SerializedName("UNKNOWN")
        UNKNOWN(0),

        @SerializedName("ELIGIBLE")
        ELIGIBLE(1)
    }
}
