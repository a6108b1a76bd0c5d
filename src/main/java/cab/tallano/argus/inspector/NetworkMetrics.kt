/*
 * Pairs a URL with a Long millisecond value, serialized by Gson and visible only inside its
 * module.
 */
package cab.tallano.argus.inspector

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class NetworkMetrics(
    @SerializedName("url")
    val url: String,
    @SerializedName("tm")
    val tookMs: Long,
)
