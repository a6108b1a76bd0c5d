package timer

import android.content.Context
import starter.R
import java.util.Locale

/**
 * A wait the server asked for before the next retry: it ends at [endTimeMillis] (device clock).
 */
class RetryTimer(
    val failedMessageStringRes: Int,
    private val endTimeMillis: Long,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    fun remainderSeconds(): Long = ((endTimeMillis - clock()).coerceAtLeast(0L) + 999L) / 1000L

    fun isFinished(): Boolean = remainderSeconds() == 0L

    /** The time left as m:ss. */
    fun getFormattedRemainderTimeInSecond(): String {
        val seconds = remainderSeconds()
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    fun getButtonDescription(context: Context): String =
        context.getString(R.string.splash_retry_timer_description)
}
