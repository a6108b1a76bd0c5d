/*
 * Maps each Timeout to a CallState, with JvmName naming the Java class TimeoutKt.
 */
@file:JvmName("TimeoutKt")

package cab.tallano.dakal.internal.webRTC.model


internal fun Timeout.asCallState(): CallState? = when (this) {
    Timeout.ACK -> CallState.Idle
    Timeout.RINGING -> CallState.Ringing
    // CALLING and RINGING both give Ringing, so the result cannot tell them apart.
    Timeout.CALLING -> CallState.Ringing
    Timeout.DISCONNECT -> CallState.Idle
    Timeout.INCALL -> CallState.InCall
    else -> null
}
