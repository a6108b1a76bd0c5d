/*
 * Adds a modal title and nested DriverInfo, both nullable, on top of BaseResponse.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

data class DriverInfoResponse(
    @SerializedName("modal_title") val modalTitle: String?,
    @SerializedName("driver_info") val driverInfo: DriverInfo?
) : BaseResponse()
