/*
 * Describes one service type as the server sends it; Gson fills each field from the JSON key named
 * in its @SerializedName annotation.
 */
package cab.tallano.passenger.data.cab.price.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike CabServiceTypeItem, category here is a plain Int id rather than an object, and only
 * photoUrl is declared nullable.
 */
data class CabServiceTypeItemDTO(
    @SerializedName("category")
    val category: Int,

    @SerializedName("type")
    val type: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("analytics_id")
    val analyticsId: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("is_ride_options_enabled")
    val isRideOptionsEnabled: Boolean,

    @SerializedName("can_use_voucher")
    val canUseVoucher: Boolean,

    @SerializedName("photo_url")
    val photoUrl: String?,

    @SerializedName("is_new")
    val isNew: Boolean,

    @SerializedName("coming_soon")
    val comingSoon: Boolean
)
