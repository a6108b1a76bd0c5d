/*
 * Gson-mapped search reply holding predicted Place entries plus provider and status strings, built
 * on SnappNetworkResponseModel.
 */
package app.tallano.geo.model

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The powered-by JSON key holds a hyphen, so SerializedName maps it to poweredBy.
 */
data class SearchResultResponse(
    @SerializedName("predictions") val predictions: List<Place>? = null,
    @SerializedName("powered-by") val poweredBy: String? = null,
    @SerializedName("status") val status: String? = null
) : SnappNetworkResponseModel()
