/*
 * Holds the Gson-mapped fields shared by voucher items; concrete voucher DTOs subclass it and pass
 * their voucherType integer up through the constructor. Every JSON-mapped field is a read-only val
 * that Gson fills by reflection rather than through the constructor, and most are nullable.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

abstract class BaseVoucherItemDto(val voucherType: Int) {
    @SerializedName("time_to_use")
    val timeToUse: String? = null

    @SerializedName("badge")
    val badge: BadgeResponseDto? = null

    @SerializedName("remain_date_duration")
    val remainedDate: Long? = null

    @SerializedName("category")
    val category: Int? = null

    @SerializedName("extra_info")
    val extraInfo: String? = null

    @SerializedName("title")
    val title: String? = null

    /**
     * Only isActive and isCabVoucher have non-null types, with preset values of true and false.
     */
    @SerializedName("is_active")
    val isActive: Boolean = true

    @SerializedName("is_cab")
    val isCabVoucher: Boolean = false

    @SerializedName("promotion_code")
    val promotionCode: String? = null

    @SerializedName("venture_title")
    val ventureTitle: String? = null

    @SerializedName("venture_icon")
    val ventureIcon: String? = null

    @SerializedName("deep_link")
    val ventureDetail: VentureDetailDto? = null

    @SerializedName("id")
    val id: Int? = null
}
