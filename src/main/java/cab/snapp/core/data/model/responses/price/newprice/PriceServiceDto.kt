package cab.snapp.core.data.model.responses.price.newprice

import cab.snapp.core.data.model.responses.price.PriceBadge
import cab.snapp.core.data.model.responses.price.PriceBanner
import cab.snapp.core.data.model.responses.price.PriceModal

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object (DTO) representing the price service.
 *
 * @property id The unique identifier of the service.
 * @property isEnabled Indicates whether the service is enabled.
 * @property categoryId The identifier of the category to which the service belongs.
 * @property saving Information about savings related to the service.
 * @property index The index of the service.
 * @property properties List of properties associated with the service.
 * @property price The pricing information of the service.
 * @property info Additional information about the service.
 * @property estimation Estimation details regarding the service.
 * @property hurry Details about the urgency of the service.
 * @property badges List of badges associated with the service.
 * @property banners List of banners associated with the service.
 * @property modals List of modals associated with the service.
 */
data class PriceServiceDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("saving")
    val saving: Saving? = null,
    @SerializedName("index")
    val index: Int,
    @SerializedName("properties")
    val properties: List<String>? = null,
    @SerializedName("price")
    val price: Price,
    @SerializedName("info")
    val info: Info? = null,
    @SerializedName("estimation")
    val estimation: Estimation? = null,
    @SerializedName("hurry")
    val hurry: Hurry? = null,
    @SerializedName("badges")
    val badges: List<PriceBadge>? = null,
    @SerializedName("banners")
    val banners: List<PriceBanner>? = null,
    @SerializedName("modals")
    val modals: List<PriceModal>? = null,
) {

    /**
     * Data transfer object representing saving information.
     *
     * @property voucher The voucher information related to the saving.
     */
    data class Saving(
        @SerializedName("voucher")
        val voucher: VoucherInfo,
    ) {

        /**
         * Data transfer object representing voucher information.
         *
         * @property type The type of voucher.
         */
        data class VoucherInfo(
            @SerializedName("type")
            val type: Int = 0,
        )
    }

    /**
     * Data transfer object representing details about the urgency of the service.
     *
     * @property isEnabled Indicates whether urgency details are enabled.
     * @property config Additional configuration details for urgency.
     */
    data class Hurry(
        @SerializedName("enable")
        val isEnabled: Boolean = false,
        @SerializedName("config")
        val config: HurryConfig? = null,
    ) {

        /**
         * Data transfer object representing configuration details for urgency.
         *
         * @property openDialogBtnText The text of the button to open a dialog related to urgency.
         */
        data class HurryConfig(
            @SerializedName("open_dialogue_button")
            val openDialogBtnText: String? = null,
        )
    }

    /**
     * Data transfer object representing estimation details regarding the service.
     *
     * @property eta Estimated times of arrival.
     * @property timeToArrive Time to arrive texts.
     * @property distance Distance associated with the service.
     * @property pickupEta Estimated time of pickup.
     */
    data class Estimation(
        @SerializedName("eta")
        val eta: List<Int>? = null,
        @SerializedName("time_to_arrive")
        val timeToArrive: List<String>? = null,
        @SerializedName("distance")
        val distance: Int? = null,
        @SerializedName("pickup_eta")
        val pickupEta: String? = null,
    )

    /**
     * Data transfer object representing additional information about the service.
     *
     * @property name The name of the service.
     * @property description Description of the service.
     * @property icon The service icon.
     * @property shouldFlipIcon Indicates whether the icon should be flipped.
     * @property analyticsId Analytics ID associated with the service.
     * @property tcv The "tcv" value of the service.
     * @property disableReason Reason for disabling the service.
     */
    data class Info(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("icon_flip")
        val shouldFlipIcon: Boolean = false,
        @SerializedName("analytics_id")
        val analyticsId: String? = null,
        @SerializedName("tcv")
        val tcv: String? = null,
        @SerializedName("disabled_reason")
        val disableReason: String? = null,
    )

    /**
     * Data transfer object representing pricing information of the service.
     *
     * @property final The final price of the service.
     * @property finalLower The lower bound of the final price range.
     * @property rawFare The raw fare of the service.
     * @property rawFareLower The lower bound of the raw fare range.
     */
    data class Price(
        @SerializedName("final")
        val final: Double = 0.0,
        @SerializedName("final_lower")
        val finalLower: Double? = null,
        @SerializedName("raw_fare")
        val rawFare: Double? = 0.0,
        @SerializedName("raw_fare_lower")
        val rawFareLower: Double? = null,
    )
}
