package ordering

import cab.tallano.map.recurring.impl.data.model.FavoritePlaceOrder
import com.google.gson.annotations.SerializedName

/** The saved places' new order (v2/passenger/place/order): each place's id with its position. */
data class SortFavoritesRequest internal constructor(
    @SerializedName("places") internal val places: List<FavoritePlaceOrder>,
)
