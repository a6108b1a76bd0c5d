/*
 * Describes the fare of one service type within a category, with display texts and flags for
 * surge, discount and free rides.
 */
package cab.tallano.passenger.data.cab.price.model

/**
 * totalPrice is the only mutable amount, and because it is part of data-class equality, changing
 * it also changes equals and hashCode. Both fares default to 0.
 */
data class CabPriceItem(
    val categoryId: Int,
    val serviceTypeId: Int,
    val rawFare: Long = 0,
    var totalPrice: Long = 0,
    val isSurged: Boolean,
    val isPostPrice: Boolean,
    val postPriceText: CabPriceItemText,
    val isFreeRide: Boolean,
    val isDiscountedPrice: Boolean,
    val surgeText: CabPriceItemText,
    val surgeLink: String,
    val freeRideText: CabPriceItemText,
    val discountText: CabPriceItemText,
    val promotionText: CabPriceItemText,
    val discountAndSurge: CabPriceItemText,
    val voucherType: Int,
    val isEnabled: Boolean,
    val isHurryEnabled: Boolean
)
