package payment

import com.google.gson.annotations.SerializedName

/** Pays the ride's fare online (v2/passenger/finance/inride/payment). */
data class InRidePaymentRequest(
    @SerializedName("ride_id") val rideId: String,
    @SerializedName("amount") val amount: Long,
)

/** Tops up the credit through a gateway (v2/passenger/finance/online-payment). */
data class GatewayPaymentRequest(
    @SerializedName("amount") val amount: Long,
    @SerializedName("place") val place: String,
)

/** Tops up the credit from a linked card (v2/passenger/online-payment-direct). */
data class DirectDebitPaymentRequest(
    @SerializedName("amount") val amount: Long,
    @SerializedName("card_id") val cardId: String,
)
