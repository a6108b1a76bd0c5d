package purchase

import com.google.gson.annotations.SerializedName

/** Answer of pro/v1/purchase: the order opened (paid or not, the backend decides). */
data class PurchaseResponse(
    @SerializedName("order_id") val orderId: String? = null,
)
