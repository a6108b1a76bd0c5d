/*
 * Models the cancellation heads-up body as one of three Gson-mapped variants: a progress value, a
 * driver card with rating and optional penalty warning, or an illustration image. The deserializer
 * picks the variant from the response's display type, and the shared text and more-info fields sit
 * on the sealed parent.
 */
package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Subclasses call this constructor with no arguments, so these shared fields start null and are
 * filled only when Gson writes them through field reflection.
 */
sealed class CancellationDisplay(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("content") val content: String? = null,
    @field:SerializedName("more_info_url") val moreInfoUrl: String? = null,
    @field:SerializedName("more_info_text") val moreInfoText: String? = null
) {
    data class ProgressDisplay(
        @field:SerializedName("progress") val progress: Float? = null
    ) : CancellationDisplay()

    data class DriverDisplay(
        @field:SerializedName("image_url") val imageUrl: String? = null,
        @field:SerializedName("driver_info") val driverInfo: CancellationFeeHeadsUpDriverInfo? = null,
        @field:SerializedName("penalized") val penalized: Boolean = false,
        @field:SerializedName("penalization_warn") val penalizationWarn: CancellationFeeHeadsUpPenalization? = null
    ) : CancellationDisplay()

    data class IllustrationDisplay(
        @field:SerializedName("image_url") val imageUrl: String? = null,
        @field:SerializedName("penalized") val penalized: Boolean = false
    ) : CancellationDisplay()

    /**
     * These helper models type DriverDisplay's fields and do not extend CancellationDisplay.
     */
    data class CancellationFeeHeadsUpPenalization(
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("price") val price: String? = null
    )

    data class CancellationFeeHeadsUpDriverInfo(
        @field:SerializedName("driver_image_url") val driverImageUrl: String? = null,
        @field:SerializedName("rate") val rate: Float? = null
    )
}
