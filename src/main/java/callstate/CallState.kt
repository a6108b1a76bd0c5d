package callstate

/** The in-call screen's view of the call: calling out, connecting, or talking for [ConnectedState.duration] seconds. */
sealed class CallState {
    object CallingState : CallState()
    object ConnectingState : CallState()
    object ReconnectingState : CallState()
    data class ConnectedState(val duration: Long) : CallState()
    object EndedState : CallState()
}
