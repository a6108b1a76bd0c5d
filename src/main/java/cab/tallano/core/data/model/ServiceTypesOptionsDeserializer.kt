package cab.tallano.core.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a JSON object whose keys are service type ids and whose values are arrays of option names:
 *
 *  {
 *      "1": ["airport"],
 *      "2": ["login"]
 *  }
 *
 * Keys that are not numbers are skipped; a missing array gives an empty list.
 */
class ServiceTypesOptionsDeserializer : JsonDeserializer<ServiceTypeOptions> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServiceTypeOptions {
        val serviceTypesMap: MutableMap<Int, List<String>> = mutableMapOf()
        // Gson's asJsonObject throws when the root is not an object.
        json.asJsonObject?.apply {
            // toIntOrNull turns both "01" and "1" into 1, so the key iterated later overwrites the
            // earlier one.
            keySet()?.forEach { key ->
                key.toIntOrNull()?.let { serviceType ->
                    serviceTypesMap[serviceType] =
                        getAsJsonArray(key)?.map { jsonElement -> jsonElement.asString } ?: emptyList()
                }
            }
        }
        // An empty object, or one with only non-numeric keys, gives an empty map.
        return ServiceTypeOptions(serviceTypesMap)
    }
}
