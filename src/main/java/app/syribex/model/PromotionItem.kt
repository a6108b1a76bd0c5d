/*
 * Groups a promotion entry's enabled and loyalty flags, wallet and point text, and service list.
 */
package app.syribex.model

data class PromotionItem(
    var enabled: Boolean = true,
    var walletAmount: String? = null,
    var point: String? = null,
    var isLoyaltyEnabled: Boolean = false,
    var items: List<ServicePresentation>? = emptyList()
)  : ItemHeader()
