/*
 * Maps service type ids to option names; ServiceTypesOptionsDeserializer builds it from JSON.
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.JsonAdapter
import response.BaseResponse

@JsonAdapter(ServiceTypesOptionsDeserializer::class)
data class ServiceTypeOptions(
    val serviceTypesOptions: Map<Int, List<String>>
) : BaseResponse()
