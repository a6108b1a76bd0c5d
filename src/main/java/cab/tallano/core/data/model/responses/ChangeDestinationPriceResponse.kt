/*
 * Holds the price quoted for a changed destination, read by Gson from the final, service_type and
 * timeout fields.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse
import cab.snapp.passenger.data.models.ServiceTypeModel
import com.google.gson.annotations.SerializedName

/**
 * The price and service type default to null when missing, but ttl has no default.
 */
data class ChangeDestinationPriceResponse(

    @SerializedName("final")
    val price: Double? = null,

    @SerializedName("service_type")
    val serviceType: ServiceTypeModel? = null,

    @SerializedName("timeout")
    val ttl: Int,
) : BaseResponse()
