package models

/** A category of the promotions list as the screen shows it. */
data class VoucherCategory(
    val id: Long,
    val title: String,
    val enabled: Boolean,
    val emptyStateData: EmptyStateData,
) {
    /** What the list shows when the category holds no promotion. */
    data class EmptyStateData(val title: String, val description: String)
}
