package extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A server time ("yyyy-MM-dd HH:mm:ss") for display; the app shows Gregorian dates. */
class JalaliDateCalendarTool(private val date: Date) {
    val gregorianDate: String get() = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date)
}

private fun String.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

fun String.getJalaliDateCalendarTool(): JalaliDateCalendarTool? = toDate()?.let(::JalaliDateCalendarTool)

/** The time of day, "HH:mm". */
fun String.getJalaliTime(): String? = toDate()?.let { SimpleDateFormat("HH:mm", Locale.US).format(it) }
