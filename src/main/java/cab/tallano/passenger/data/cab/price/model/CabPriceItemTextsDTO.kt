package cab.tallano.passenger.data.cab.price.model

import com.google.gson.annotations.SerializedName

/**
 * The texts of one price item ("texts" of [CabPriceItemDTO]): a title and a footer for each of
 * post price, surge, free ride, discount and discount with surge, the promotion message and the
 * surge link.
 */
data class CabPriceItemTextsDTO(
    @SerializedName("post_price") val postPrice: String? = null,
    @SerializedName("post_price_footer") val postPriceFooter: String? = null,
    @SerializedName("surge_text") val surgeText: String? = null,
    @SerializedName("surge_footer_text") val surgeFooterText: String? = null,
    @SerializedName("surge_link") val surgeLink: String? = null,
    @SerializedName("free_ride_text") val freeRideText: String? = null,
    @SerializedName("free_ride_footer_text") val freeRideFooterText: String? = null,
    @SerializedName("discounted_text") val discountedText: String? = null,
    @SerializedName("discounted_footer_text") val discountedFooterText: String? = null,
    @SerializedName("promotion_message") val promotionMessage: String? = null,
    @SerializedName("promotion_message_footer") val promotionMessageFooter: String? = null,
    @SerializedName("discount_and_surge_text") val discountAndSurgeText: String? = null,
    @SerializedName("discount_and_surge_footer_text") val discountAndSurgeFooterText: String? = null
)
