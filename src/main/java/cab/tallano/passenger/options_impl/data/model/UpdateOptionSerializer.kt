/*
 * Builds the request JSON for UpdateOptionsData in the same layout as DynamicOptionSerializer.
 * Non-null boolean and select values become top-level properties, second_destination is an object
 * holding lat and lng, and each dialog parameter maps to an array of chosen item names. Gson
 * invokes it during serialization, and typeOfSrc and context are ignored.
 */
package cab.tallano.passenger.options_impl.data.model

import optiondata.UpdateOptionsData
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UpdateOptionSerializer : JsonSerializer<UpdateOptionsData> {
    companion object {}

    override fun serialize(src: UpdateOptionsData, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonObject().apply {
            // A null isEnable leaves the key absent, which is not the same as sending false.
            src.booleanOptionValues.forEach { (optionId, isEnable) ->
                if (isEnable != null) addProperty(optionId, isEnable)
            }
            src.selectOptionValues.forEach { (optionId, value) ->
                if (value != null) addProperty(optionId, value)
            }
            src.secondDestinationValue?.let {
                val locationObject = JsonObject().apply {
                    addProperty("lat", it.lat)
                    addProperty("lng", it.lng)
                }
                add("second_destination", locationObject)
            }
            // A parameter with no strictly "true" items still gets an empty array, and one with
            // duplicate names keeps the duplicates.
            src.dialogOptionValues.forEach { (requestParamName, selectedItem) ->
                // Only items whose value is exactly "true" are sent, by name
                val selectedItemsArray = JsonArray().apply {
                    selectedItem
                        .filter { it.value?.toBooleanStrictOrNull() == true }
                        .map { it.name }
                        .forEach { add(it) }
                }
                add(requestParamName, selectedItemsArray)
            }
        }
    }
}
