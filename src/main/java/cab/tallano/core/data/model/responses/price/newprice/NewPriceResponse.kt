package cab.tallano.core.data.model.responses.price.newprice

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The price of each asked service type for the route and options sent. */
data class NewPriceResponse(
    @SerializedName("prices") val prices: List<NewPriceItem>? = null
) : BaseResponse()

data class NewPriceItem(
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("final") val finalPrice: Double
)
