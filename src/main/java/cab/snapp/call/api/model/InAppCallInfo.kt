package cab.snapp.call.api.model

/** The state of the in-app call with the driver and, while talking, its duration in seconds. */
data class InAppCallInfo(val state: State, val duration: Long = 0) {
    enum class State { IDLE, CONNECTING, RINGING, CALLING, IN_CALL, ENDED }
}
