/*
 * Writes a NewPriceOption as one flat JSON object: the hurry flag first, then each entry of both
 * option maps as its own top-level property.
 */
package cab.tallano.core.data.model.requests.price.newprice

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class NewPriceOptionSerializer : JsonSerializer<NewPriceOption> {
    override fun serialize(src: NewPriceOption?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()

        // With a null source this still adds "hurry" as JSON null, giving {"hurry": null}.
        jsonObject.addProperty(IS_IN_HURRY, src?.isInHurry)
        // Map keys become property names as they are, and JsonObject keeps one value per name, so
        // a repeated key, including "hurry", ends with the last value written.
        src?.selectOptions?.forEach { jsonObject.addProperty(it.key, it.value) }
        src?.booleanOptions?.forEach { jsonObject.addProperty(it.key, it.value) }

        return jsonObject
    }

    companion object {

        const val IS_IN_HURRY = "hurry"
    }
}
