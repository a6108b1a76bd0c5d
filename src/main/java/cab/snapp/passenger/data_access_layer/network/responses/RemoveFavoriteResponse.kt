/*
 * Gson-mapped reply to a favorite removal; it adds only a nullable message to the base network
 * response.
 */
package cab.snapp.passenger.data_access_layer.network.responses

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel

import com.google.gson.annotations.SerializedName

data class RemoveFavoriteResponse(
    @SerializedName("message")
    val message: String?
) : SnappNetworkResponseModel()
