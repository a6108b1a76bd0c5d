/*
 * Request body for service types, serialized by Gson under the points, os, version and locale
 * keys.
 */
package cab.tallano.passenger.data.cab.price.model

import app.http.model.BaseRequestModel
import cab.snapp.passenger.data.cab.CabCoordinateDTO
import com.google.gson.annotations.SerializedName

/**
 * points and locale are vars, so they can be reassigned after construction.
 */
data class CabServiceTypesRequestDTO(
    @SerializedName("points")
    var points: List<CabCoordinateDTO>,

    @SerializedName("os")
    val os: Int,

    @SerializedName("version")
    val appVersion: Int,

    @SerializedName("locale")
    var locale: String
) :
    BaseRequestModel()
