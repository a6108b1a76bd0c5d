/*
 * Two enums under one sealed interface describe a received message: whether it can be received,
 * and whether it has been read. Each constant exposes an integer through HasValue.
 */
package cab.tallano.snappchat.domain.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import values.HasValue

sealed interface ReceiveState : HasValue {

    /**
     * In both groups a negative value is a definite no, 0 is unknown and 1 is yes.
     */
    @Keep
    enum class Eligibility(@SerializedName("value") override val value: Int) : ReceiveState {
        @SerializedName("NOT_SUPPORTED")
        NOT_SUPPORTED(-1),

        @SerializedName("UNKNOWN")
        UNKNOWN(0),

        @SerializedName("ELIGIBLE")
        ELIGIBLE(1)
    }

    @Keep
    enum class Read(@SerializedName("value") override val value: Int) : ReceiveState {
        @SerializedName("UNREAD")
        UNREAD(-1),

        @SerializedName("UNKNOWN")
        UNKNOWN(0),

        @SerializedName("HAS_READ")
        HAS_READ(1);
    }
}
