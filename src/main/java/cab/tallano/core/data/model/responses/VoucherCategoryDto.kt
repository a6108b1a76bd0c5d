package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/** A voucher category of the promotion center, with what to show when it holds nothing. */
data class VoucherCategoryDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("enabled") val enabled: Boolean = true,
    @SerializedName("selected_icon") val selectedIcon: String? = null,
    @SerializedName("deselected_icon") val deselectedIcon: String? = null,
    @SerializedName("empty_state") val emptyState: EmptyStateDataDto? = null,
)
