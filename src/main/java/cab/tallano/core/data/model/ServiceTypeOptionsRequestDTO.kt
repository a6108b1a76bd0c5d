/*
 * Request body naming service type ids and route points, serialized as service_types and points.
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.SerializedName
import network.NetworkRequestModel

data class ServiceTypeOptionsRequestDTO(
    @SerializedName("service_types") val serviceTypes: List<Int>,
    @SerializedName("points") var points: List<PointDTO>
) : NetworkRequestModel()
