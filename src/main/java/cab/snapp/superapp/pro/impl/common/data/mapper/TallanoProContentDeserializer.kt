/*
 * Gson deserializer that picks the concrete section class from the JSON type string and hands the
 * object to the context, so adapters registered there for that subclass still apply. The checks
 * run in order and the first matching key wins; an unmatched type yields an empty base section
 * tagged with the unknown key.
 */
package cab.snapp.superapp.pro.impl.common.data.mapper

import cab.snapp.superapp.pro.impl.common.data.model.SnappProSectionType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import prosection.TallanoProBannerSection
import prosection.TallanoProButtonSection
import prosection.TallanoProCardSection
import prosection.TallanoProContentSection
import prosection.TallanoProDividerSection
import prosection.TallanoProFaqSection
import prosection.TallanoProHistorySection
import prosection.TallanoProPackageSectionItem
import prosection.TallanoProSection
import prosection.TallanoProStatusCardSection
import java.lang.reflect.Type
import javax.inject.Inject

internal class TallanoProContentDeserializer @Inject internal constructor() : JsonDeserializer<TallanoProSection?> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TallanoProSection {
        // The cast throws ClassCastException unless the element is a JSON object.
        val jsonObject: JsonObject = json as JsonObject

        // A missing type field makes get return null, so the asString call fails; every section
        // needs a type.
        val typeKey: String = jsonObject.get(SECTION_TYPE_KEY).asString

        if (typeKey == SnappProSectionType.PACKAGE.key) {
            // Matching is exact, case-sensitive string equality against each SnappProSectionType
            // key.
            return context.deserialize(jsonObject, TallanoProPackageSectionItem::class.java)
        }

        if (typeKey == SnappProSectionType.BANNER.key) {
            return context.deserialize(jsonObject, TallanoProBannerSection::class.java)
        }
        if (typeKey == SnappProSectionType.DIVIDER.key) {
            return context.deserialize(jsonObject, TallanoProDividerSection::class.java)
        }
        if (typeKey == SnappProSectionType.CARD.key) {
            return context.deserialize(jsonObject, TallanoProCardSection::class.java)
        }
        if (typeKey == SnappProSectionType.FAQ.key) {
            return context.deserialize(jsonObject, TallanoProFaqSection::class.java)
        }
        if (typeKey == SnappProSectionType.CONTENT.key) {
            return context.deserialize(jsonObject, TallanoProContentSection::class.java)
        }
        if (typeKey == SnappProSectionType.HISTORY.key) {
            return context.deserialize(jsonObject, TallanoProHistorySection::class.java)
        }
        if (typeKey == SnappProSectionType.STATUS_CARD.key) {
            return context.deserialize(jsonObject, TallanoProStatusCardSection::class.java)
        }
        if (typeKey == SnappProSectionType.BUTTON.key) {
            return context.deserialize(jsonObject, TallanoProButtonSection::class.java)
        }

        // No JSON fields are copied for an unknown type; only type is set on a freshly built
        // section.
        return TallanoProSection().apply { type = SnappProSectionType.UNKNOWN.key }
    }

    companion object {
        private const val SECTION_TYPE_KEY = "type"
    }
}
