package cab.tallano.core.data.model.responses

import response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * This class contains response of get change destination status request
 *
 * @param status the response change destination status
 *
 */
data class ChangeDestinationStatusResponse(

    @SerializedName("change_destination_status")
    val status: Int,
) : BaseResponse()
