package cab.tallano.core.authentication.appcheck

import time.Timestamp

/**
 * App Check error telling the caller to retry later; [retryAt] is the moment after which
 * a retry is allowed.
 */
class AppCheckRetryLater(
    val retryAt: Timestamp,
) : AppCheckError(null)
