/*
 * Holds one screen's timing values in a Gson-serialized model with short JSON keys; the timings
 * default to zero, and the timestamp defaults to the epoch milliseconds at construction.
 */
package cab.tallano.argus.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ScreenPerformanceMetrics(
    @SerializedName("sn")
    val screenName: String,
    @SerializedName("ttfr")
    val ttfr: Long = 0,
    @SerializedName("tti")
    val tti: Long = 0,
    @SerializedName("ts")
    val timestamp: Long = System.currentTimeMillis(),
)
