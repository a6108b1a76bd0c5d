/*
 * Holds a point's latitude and longitude as strings, read by Gson from "lat" and "lng".
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.SerializedName

data class PointDTO(@SerializedName("lat") val lat: String, @SerializedName("lng") val lng: String)
