package app.messaging.retry

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs a suspending fetch again when it fails, waiting a little longer before each new attempt.
 */
object RetryHelper {

    private const val FIRST_DELAY_MILLIS = 200L

    /**
     * Makes at most [times] attempts of [block]; the failure of the last attempt reaches the
     * caller. Cancellation is never retried.
     */
    suspend fun <T> retryIO(times: Int, block: suspend () -> T): T {
        var wait = FIRST_DELAY_MILLIS
        repeat(times - 1) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                delay(wait)
                wait *= 2
            }
        }
        return block()
    }
}
