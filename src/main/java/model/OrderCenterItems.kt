package model

import com.google.gson.annotations.SerializedName

/** A filter of the order center (a venture); a null id can't be requested. */
data class CategoryItem(@SerializedName("id") val id: String? = null, @SerializedName("title") val title: String? = null)

/** What the order center shows with no order: a text and the venture to order from. */
data class NoOrderData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("venture_title") val ventureTitle: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null,
)

/** A row of the order center's list. */
interface Order {
    val id: Long
}

/** An order card: its title, its status or price line, and a call to action when it can be ordered again. */
data class OrderItem(
    override val id: Long,
    val title: String,
    val subtitle: String,
    val ctaTitle: String?,
    val hasDetail: Boolean,
    val deepLink: String?,
) : Order
