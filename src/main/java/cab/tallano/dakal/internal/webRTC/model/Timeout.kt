/*
 * Timers a call may run; asCallState maps NONE to null.
 */
package cab.tallano.dakal.internal.webRTC.model

internal enum class Timeout {
    NONE,
    ACK,
    RINGING,
    CALLING,
    DISCONNECT,
    INCALL,
}
