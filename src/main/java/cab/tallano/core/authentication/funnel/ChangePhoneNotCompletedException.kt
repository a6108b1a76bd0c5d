package cab.tallano.core.authentication.funnel

/**
 * Describes a change-phone flow that did not complete, tagged with a [reason].
 *
 * A synthetic stack frame built from [reason] is put on top of the stack trace so that
 * reports of this exception are grouped by reason.
 */
class ChangePhoneNotCompletedException(
    val reason: String,
    message: String,
) : Exception(message) {
    init {
        // Any character other than a letter, digit or underscore becomes "_", e.g. "otp-timeout"
        // gives "otp_timeout"; an empty reason becomes "unknown".
        val safe = reason.replace(Regex("[^A-Za-z0-9_]"), "_").ifEmpty { "unknown" }
        val syntheticFrame = StackTraceElement(
            "ChangePhoneNotCompleted",
            safe,
            "ChangePhoneFunnel",
            0,
        )
        // Prepending keeps the real frames below the synthetic one.
        stackTrace = arrayOf(syntheticFrame) + stackTrace
    }
}
