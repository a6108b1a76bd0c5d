/*
 * Signaling message kinds of a call, each bound by Gson to its wire string.
 */
package cab.tallano.dakal.internal.webRTC.model

import com.google.gson.annotations.SerializedName

internal enum class SignalType {
    @SerializedName("begin")
    BEGIN,

    @SerializedName("begin-ack")
    BEGIN_ACK,

    @SerializedName("trickle")
    TRICKLE,

    @SerializedName("accept")
    ACCEPT,

    @SerializedName("finish")
    FINISH,

    @SerializedName("reject")
    REJECT,

    @SerializedName("timeout-ringing")
    TIMEOUT_RINGING,

    @SerializedName("timeout-in-call")
    TIMEOUT_IN_CALL,

    @SerializedName("disconnect")
    DISCONNECT;

    /**
     * Lowercases the constant name, so BEGIN_ACK gives begin_ack, unlike its serialized begin-ack.
     */
    fun lowercase(): String = name.lowercase()
}
