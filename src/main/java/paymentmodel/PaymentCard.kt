package paymentmodel

/** A payment card of the passenger's wallet, as the wallet lists it. */
data class PaymentCard(
    val id: String,
    val title: String,
    val icon: String?,
    val isDefault: Boolean,
)
