package request

import com.google.gson.annotations.SerializedName

/** Body of pro/v1/purchase and pro/v1/in-ride/purchase: the package bought and how it is paid. */
data class PurchaseRequest(
    @SerializedName("package_id") val packageId: String,
    @SerializedName("payment_method") val paymentMethod: String,
)
