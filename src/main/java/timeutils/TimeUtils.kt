package timeutils

import time.toElapsedSeconds

object TimeUtils {
    /** Seconds as a clock's elapsed time, e.g. "01:15". */
    @JvmStatic
    fun toElapsedSeconds(seconds: Long): String = seconds.toElapsedSeconds()
}
