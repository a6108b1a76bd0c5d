package scheduleride

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.cab.data.BalyNetworkCabApiService
import cab.snapp.cab.data.BalyNetworkCabApiServiceImp
import cab.snapp.cab.data.CabApiService
import cab.tallano.core.data.model.responses.AvailableDay
import cab.tallano.core.data.model.responses.AvailableHour
import cab.tallano.core.data.model.responses.AvailableMinute
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The cab API (ride_scheduling/v1) that the schedule-ride units call. */
internal fun scheduleApi(): CabApiService = BalyNetworkCabApiServiceImp(BalyNetwork.create(BalyNetworkCabApiService::class.java))

/** The message of a failed call, or null when there is none (the view then shows its general error). */
internal fun NetworkResult.Failure<*>.message(): String? =
    (error as? NetworkErrorException.ServerErrorException)?.msgError ?: error.message

/** A time (epoch seconds) as the schedule screens show it, e.g. "Thu 17 Dec, 14:30". */
fun formatScheduleTime(epochSeconds: Long): String =
    SimpleDateFormat("EEE d MMM, HH:mm", Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(epochSeconds)))

/** The free times (epoch seconds) grouped by day (offset from today) and hour, as the time sheet lists them. */
fun toAvailableDays(times: List<Long>): List<AvailableDay> {
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val day = SimpleDateFormat("EEE d MMM", Locale.getDefault())
    val calendar = Calendar.getInstance()
    return times.sorted().groupBy { calendar.timeInMillis = TimeUnit.SECONDS.toMillis(it); calendar.get(Calendar.DAY_OF_YEAR) to calendar.get(Calendar.YEAR) }
        .values.map { dayTimes ->
            val first = TimeUnit.SECONDS.toMillis(dayTimes.first())
            val hours = dayTimes.groupBy { calendar.timeInMillis = TimeUnit.SECONDS.toMillis(it); calendar.get(Calendar.HOUR_OF_DAY) }
                .map { (hour, hourTimes) ->
                    AvailableHour(hourTimes.map { time ->
                        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(time)
                        val minute = calendar.get(Calendar.MINUTE)
                        AvailableMinute(String.format(Locale.US, "%02d:%02d", hour, minute), false, null, time, minute)
                    }, String.format(Locale.US, "%02d", hour), hour)
                }
            AvailableDay(hours, day.format(Date(first)), TimeUnit.MILLISECONDS.toDays(first - today).toInt())
        }
}
