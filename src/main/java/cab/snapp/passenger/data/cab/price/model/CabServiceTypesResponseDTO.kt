/*
 * Gson maps the response's "categories" array into this model, which extends the shared network
 * response type.
 */
package cab.snapp.passenger.data.cab.price.model

import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategoryDTO

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel

import com.google.gson.annotations.SerializedName

data class CabServiceTypesResponseDTO(
    @SerializedName("categories") val categories: List<CabServiceTypesCategoryDTO>
) : SnappNetworkResponseModel()
