/*
 * Request body for pricing a route: coordinate points, optional category ids, options, voucher
 * code and hri, plus the client's os, version number and locale.
 */
package cab.tallano.core.data.model.requests.price.newprice

import cab.tallano.core.data.model.CabCoordinateDTO

import com.google.gson.annotations.SerializedName

import network.NetworkRequestModel

/**
 * The options field goes through NewPriceOption's own adapter as a flat nested object; the
 * recommended-ride flag defaults to false and, as a non-null Boolean, is always written.
 */
data class NewPriceRequest(
    @SerializedName("os")
    val os: Int,
    @SerializedName("version")
    val appVersion: Int,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("points")
    val points: List<CabCoordinateDTO>,
    @SerializedName("categories")
    val categories: List<Int>?,
    @SerializedName("options")
    val options: NewPriceOption? = null,
    @SerializedName("voucher_code")
    val voucherCode: String? = null,
    @SerializedName("hri")
    val hri: String? = null,
    @SerializedName("price_ride_recom")
    val isSuperAppRecommendedRide: Boolean = false
) : NetworkRequestModel()
