package ordercentermodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import model.CategoryItem
import model.NoOrderData
import response.BaseResponse

/** The body of an orders request: the ventures whose orders to list (empty = all). */
data class OrderCenterRequest(@SerializedName("ventures") val ventures: List<String> = emptyList())

/** One order card: its type and its payload, whose data the payload type adapter reads by type. */
class OrderCenterResponse {
    @SerializedName("card_type") val cardType: Int = -1
    @SerializedName("id") val id: Long = 0
    @SerializedName("payload") val payload: Payload? = null

    class Payload {
        @SerializedName("data") var data: Any? = null
    }
}

/** A card of type one: an order with its status and, while it can be ordered again, a call to action. */
data class OrderCenterOneData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("cta_title") val ctaTitle: String? = null,
    @SerializedName("has_detail") val hasDetail: Boolean = false,
    @SerializedName("deep_link") val deepLink: String? = null,
)

/** A card of type two: an order with its price. */
data class OrderCenterTwoData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("has_detail") val hasDetail: Boolean = false,
    @SerializedName("deep_link") val deepLink: String? = null,
)

/** A page of the passenger's orders; the cards stay raw JSON until the payload type adapter reads them. */
class OrderCenterOrdersResponse : BaseResponse() {
    @SerializedName("orders") val orders: List<JsonObject>? = null
    @SerializedName("categories") val categories: List<CategoryItem>? = null
    @SerializedName("has_more") val hasMore: Boolean = false
    @SerializedName("no_order") val noOrder: NoOrderData? = null
}
