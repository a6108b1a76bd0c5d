/*
 * Gson reply to an option update, holding the ride options, the total price from the "final" key
 * and an optional message.
 */
package cab.tallano.core.data.model.responses

import response.BaseResponse
import cab.tallano.core.data.model.RideOptions
import com.google.gson.annotations.SerializedName

data class UpdateOptionsResponse(
    @SerializedName("options")
    val updateOptions: RideOptions? = null,
    @SerializedName("final")
    val totalPrice: Double,
    @SerializedName("message")
    val message: String? = null
) : BaseResponse()
