/*
 * Gson response type that fills a list of FrequentPointModel from the "personal-pickups" JSON
 * array and extends the network library's base response model.
 */
package cab.snapp.passenger.data.models

import cab.tallano.passenger.data.models.FrequentPointModel

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel
import com.google.gson.annotations.SerializedName

data class FrequentLocation(
    @SerializedName("personal-pickups")
    val personalPickups: List<FrequentPointModel>
) : SnappNetworkResponseModel()
