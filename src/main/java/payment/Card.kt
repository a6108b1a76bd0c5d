/*
 * A passenger's card as the cards endpoint returns it; toPaymentCard copies its four fields
 * unchanged into the wallet's PaymentCard model.
 */
package payment

import com.google.gson.annotations.SerializedName
import paymentmodel.PaymentCard

/** A card of the passenger (v1/passenger/cards). */
data class Card(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("is_default") val isDefault: Boolean = false,
) {
    fun toPaymentCard() = PaymentCard(id, title, icon, isDefault)
}
