package cab.tallano.safety.sos.api

/**
 * state holds the exact string that stringToSosState matches against.
 */
enum class SOSState(val state: String) {
    NONE("none"),
    SUBMITTED("submitted"),
    PICKED("picked"),
    FINISHED("finished"),
    REJECTED("rejected");

    companion object {
        /**
         * Determines whether an SOS request can be submitted based on the current status.
         *
         * @param status The current [SOSState] of the SOS request.
         * @return `true` if an SOS request can be submitted, `false` otherwise.
         */
        fun canSubmitSOSRequest(status: SOSState): Boolean {
            // Only NONE allows a new submission, so a finished or rejected request still blocks
            // another one.
            return when (status) {
                SUBMITTED,
                PICKED,
                FINISHED,
                REJECTED,
                -> false

                NONE -> true
            }
        }

        /**
         * Determines whether an SOS request is currently running based on the current status.
         *
         * @param status The current [SOSState] of the SOS request.
         * @return `true` if an SOS request is running, `false` otherwise.
         */
        fun isSOSRequestRunning(status: SOSState): Boolean {
            // Only SUBMITTED and PICKED count as running. Neither when has an else, so a new
            // constant must be classified here before it compiles.
            return when (status) {
                FINISHED,
                REJECTED,
                NONE,
                -> false

                PICKED,
                SUBMITTED,
                -> true
            }
        }

        /**
         * Converts a string representation of an SOS state to its corresponding [SOSState] enum value.
         * Defaults to [SOSState.NONE] if the string does not match any known state.
         *
         * @param s The string representation of the SOS state.
         * @return The [SOSState] corresponding to the given string, or [SOSState.NONE] if no match is found.
         */
        fun stringToSosState(s: String?): SOSState {
            // Matching is case-sensitive. Null and any unrecognised string fall to NONE, which
            // canSubmitSOSRequest treats as submittable.
            return when (s) {
                SUBMITTED.state -> SUBMITTED
                PICKED.state -> PICKED
                FINISHED.state -> FINISHED
                REJECTED.state -> REJECTED
                else -> NONE
            }
        }
    }
}
