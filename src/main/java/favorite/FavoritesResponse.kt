package favorite

import cab.snapp.passenger.data.models.FavoriteModel
import cab.tallano.passenger.data.models.FrequentPointModel
import com.google.gson.annotations.SerializedName

/** The passenger's saved places and frequent points, as v2/passenger/place?frequents=1 answers. */
data class FavoritesResponse(
    @SerializedName("places") val places: List<FavoriteModel>? = null,
    @SerializedName("frequents") val frequents: List<FrequentPointModel>? = null,
)
