/*
 * Carries the promotion center response: voucher categories, four kinds of voucher lists and
 * promotion messages. Each field is read from its own JSON key and tagged with a model annotation,
 * and the class extends BaseResponse.
 */
package cab.snapp.core.data.model.responses

import cab.snapp.core.data.model.annotations.PromotionModel
import cab.snapp.core.data.model.annotations.VcCategoryModel
import cab.snapp.core.data.model.annotations.VcCompoundVoucherModel
import cab.snapp.core.data.model.annotations.VcDiscountVoucherModel
import cab.snapp.core.data.model.annotations.VcRegularVoucherModel
import cab.snapp.core.data.model.annotations.VcRewardVoucherModel
import cab.tallano.core.data.model.responses.CompoundVoucherDto
import cab.tallano.core.data.model.responses.DiscountVoucherDto
import cab.tallano.core.data.model.responses.PromotionDto
import cab.tallano.core.data.model.responses.RegularVoucherDto
import cab.tallano.core.data.model.responses.RewardVoucherDto
import cab.tallano.core.data.model.responses.VoucherCategoryDto
import com.google.gson.annotations.SerializedName
import response.BaseResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * deserializer that uses it keeps the empty lists for keys the JSON omits. Only promotions is
 * nullable and defaults to null. The key items fills regularVouchers.
 */
data class PromotionCenterResponseDto(
    @VcCategoryModel
    @SerializedName("categories")
    val categories: List<VoucherCategoryDto> = emptyList(),

    @VcRegularVoucherModel
    @SerializedName("items")
    val regularVouchers: List<RegularVoucherDto> = emptyList(),

    @VcCompoundVoucherModel
    @SerializedName("compounds")
    val compoundVouchers: List<CompoundVoucherDto> = emptyList(),

    @VcDiscountVoucherModel
    @SerializedName("discounts")
    val discountVouchers: List<DiscountVoucherDto> = emptyList(),

    @VcRewardVoucherModel
    @SerializedName("rewards")
    val rewardVoucher: List<RewardVoucherDto> = emptyList(),

    @PromotionModel
    @SerializedName("promotion_message")
    val promotions: List<PromotionDto>? = null,
) : BaseResponse()
