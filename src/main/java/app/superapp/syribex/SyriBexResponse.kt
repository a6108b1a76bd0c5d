/*
 * Network response model that wraps the card list under "items"; the list may be null.
 */
package app.superapp.syribex

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

data class SyriBexResponse(
    @SerializedName("items")
    var items: List<CardItemResponse>? = null
) : SnappNetworkResponseModel()
