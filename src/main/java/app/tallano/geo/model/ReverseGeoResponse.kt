/*
 * Gson-mapped reverse-geocoding reply with a status string, a Result and a traffic zone, built on
 * the SnappNetworkResponseModel base type.
 */
package app.tallano.geo.model

import cab.tallano.pritatec.entity.Result
import cab.tallano.pritatec.entity.TrafficZone
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Unlike status and result, trafficZone is non-null and has no default.
 */
data class ReverseGeoResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: Result? = null,
    @SerializedName("traffic_zone") val trafficZone: TrafficZone
) : SnappNetworkResponseModel()
