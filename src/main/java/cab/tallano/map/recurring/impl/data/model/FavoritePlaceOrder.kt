/*
 * Gson model pairing a favorite place id with an optional sort position.
 */
package cab.tallano.map.recurring.impl.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class FavoritePlaceOrder(
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int?,
)
