package model

import text.UiText

/** A way to pay the ride's fare, as the in-ride payment lists it. */
data class PaymentMethodItem(
    val type: Type,
    val title: UiText,
    val caption: UiText?,
    val isSelected: Boolean,
    /** The gateway's provider id, for [Type.ONLINE] only. */
    val provider: Int? = null,
) {
    enum class Type { CREDIT, ONLINE, CASH }
}

/** A row of the ride's receipt: what it is and its amount. */
data class ReceiptItem(val title: UiText, val amount: Long)
