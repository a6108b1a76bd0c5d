package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * This class contains configuration of change origin
 * @param isValid the valid of a radius
 * @param radius the response of radius
 */
data class ChangeOriginConfigResponse(

    @SerializedName("is_valid")
    val isValid: Boolean,

    @SerializedName("radius")
    val radius: Double,
) : BaseResponse()
