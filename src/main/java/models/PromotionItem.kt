package models

/** A voucher of the promotions list as the screen shows it. */
data class PromotionItem(
    val id: Int,
    val title: String,
    val description: String,
    val code: String?,
    val isActive: Boolean,
)
