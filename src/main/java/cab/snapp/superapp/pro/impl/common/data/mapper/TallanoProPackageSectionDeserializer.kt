/*
 * Gson deserializer for a package section: reads its type string and items array, deserializes
 * each item through the context into a class chosen by that type, and wraps the list together with
 * the type in TallanoProPackageSection.
 */
package cab.snapp.superapp.pro.impl.common.data.mapper

import cab.snapp.superapp.pro.impl.common.data.model.procontent.carousel_package.SnappProPackageSectionType
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import propackage.TallanoProCardPackageItem
import propackage.TallanoProPackageItem
import propackage.TallanoProPackageSection
import propackage.TallanoProTieredPackageItem
import java.lang.reflect.Type
import javax.inject.Inject

internal class TallanoProPackageSectionDeserializer @Inject constructor() : JsonDeserializer<TallanoProPackageSection?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): TallanoProPackageSection {
        val jsonObject = json as JsonObject
        // Kept as a JsonElement; the type field must be present, because asString is called on it
        // both in the when and in the result.
        val sectionType = jsonObject.get(TYPE_KEY)
        // A missing items field becomes an empty array, giving an empty package list instead of an
        // error; an items value that is not an array still throws.
        val packagesJsonArray = jsonObject.get(TYPE_ITEMS_KEY)?.asJsonArray ?: JsonArray()
        // Tiered and card packages each get their own item class. Any other type falls back to the
        // base TallanoProPackageItem.
        val packages =
            when (sectionType.asString) {
                SnappProPackageSectionType.TIERED_PACKAGE.key -> {
                    // Elements map one-to-one in array order.
                    packagesJsonArray.map {
                        context.deserialize<TallanoProTieredPackageItem>(it, TallanoProTieredPackageItem::class.java)
                    }
                }

                SnappProPackageSectionType.TIERED_PACKAGE.key, SnappProPackageSectionType.CARD_PACKAGE.key -> {
                    packagesJsonArray.map {
                        context.deserialize<TallanoProCardPackageItem>(it, TallanoProCardPackageItem::class.java)
                    }
                }

                else -> {
                    packagesJsonArray.map {
                        context.deserialize<TallanoProPackageItem>(it, TallanoProPackageItem::class.java)
                    }
                }
            }
        // The raw type string is stored as is, including values that fell through to the base item
        // class.
        return TallanoProPackageSection(packages, sectionType.asString)
    }

    companion object {
        private const val TYPE_KEY = "type"
        private const val TYPE_ITEMS_KEY = "items"
    }
}
