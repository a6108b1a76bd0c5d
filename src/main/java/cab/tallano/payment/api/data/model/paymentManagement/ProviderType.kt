package cab.tallano.payment.api.data.model.paymentManagement

import com.google.gson.annotations.SerializedName

/** How a top-up provider takes the money: a gateway page, or a linked card directly. */
enum class ProviderType {
    @SerializedName("ipg") IPG,
    @SerializedName("direct_debit") DIRECT_DEBIT,
}
