package cab.tallano.core.data.configs.exceptions

/**
 * Reports that Refresh App Check is still retrying for the given trigger after failed attempts.
 */
class RefreshAppCheckStuckException(
    trigger: String,
    failedAttempts: Int
) : RuntimeException(
    "Refresh App Check still retrying: trigger=$trigger failed_attempts=$failedAttempts"
)
