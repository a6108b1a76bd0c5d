package cab.tallano.dakal.internal.webRTC.model

/**
 * The state of a call as the call engine's timeouts map onto it (Timeout.asCallState): idle,
 * ringing, or in the call.
 */
enum class CallState {
    Idle,
    Ringing,
    InCall,
}
