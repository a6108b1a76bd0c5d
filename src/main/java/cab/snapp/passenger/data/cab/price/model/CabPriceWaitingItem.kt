/*
 * Holds one waiting-time option from the price reply, with its key, price, display text and
 * whether it is enabled.
 */
package cab.snapp.passenger.data.cab.price.model

import com.google.gson.annotations.SerializedName

data class CabPriceWaitingItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("isEnabled")
    val isEnabled: Boolean
)
