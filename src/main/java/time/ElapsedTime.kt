package time

import android.text.format.DateUtils

/** Seconds as a clock's elapsed time: 75 gives "01:15", 3725 "1:02:05". */
fun Long.toElapsedSeconds(): String = DateUtils.formatElapsedTime(this)
