package cab.tallano.passenger.data.cab.price.model

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object (DTO) that represents a single cab price item.
 *
 * This data class is used for serializing and deserializing data related to a cab price item,
 * including its fare, price, distance, and various additional attributes associated with pricing.
 *
 * @property rawFare The raw fare of the trip.
 * @property totalPrice The final price of the trip.
 * @property distance The distance for the trip.
 * @property isSurged A flag indicating whether surge pricing is applied.
 * @property isFreeRide A flag indicating whether this is a free ride.
 * @property isDiscountedPrice A flag indicating whether the price is discounted.
 * @property priceTexts DTO object that contains additional texts related to the price item.
 * @property promotionError An error message related to promotions, if any.
 * @property type The type of this price item.
 * @property voucherType The type of voucher for this price item.
 * @property isEnabled A flag indicating whether this price item is enabled.
 * @property isHurryEnabled A flag indicating whether the "hurry" option is enabled for this ride.
 * @property isPostPrice A flag indicating whether this is a post price.
 */
data class CabPriceItemDTO(
    @SerializedName("raw_fare") var rawFare: Long = 0L,
    @SerializedName("final") var totalPrice: Long = 0L,
    @SerializedName("distance") val distance: String?,
    @SerializedName("is_surged") val isSurged: Boolean,
    @SerializedName("is_free_ride") val isFreeRide: Boolean,
    @SerializedName("is_discounted_price") val isDiscountedPrice: Boolean,
    @SerializedName("texts") val priceTexts: CabPriceItemTextsDTO?,
    @SerializedName("promotion_error") val promotionError: String?,
    @SerializedName("type") val type: Int,
    @SerializedName("voucher_type") val voucherType: Int,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_hurry_enable") val isHurryEnabled: Boolean,
    @SerializedName("is_post_price") val isPostPrice: Boolean,
)
