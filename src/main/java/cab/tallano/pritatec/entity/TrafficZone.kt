/*
 * Two zone-membership flags that Gson maps from the in_central and in_evenodd JSON keys.
 */
package cab.tallano.pritatec.entity

import com.google.gson.annotations.SerializedName

data class TrafficZone(
    @SerializedName("in_central") val isInCentral: Boolean,
    @SerializedName("in_evenodd") val isInEvenOdd: Boolean
)
