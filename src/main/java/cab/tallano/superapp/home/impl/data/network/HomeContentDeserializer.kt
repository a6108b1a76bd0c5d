/*
 * Turns one home-section JSON object into a HomeSection subtype picked by its "type" string.
 * Service, banner and slider sections go back through the Gson context as their own classes.
 * Dynamic card sections are built by hand from id, section_size and, for small cards,
 * venture_slug, with the shared display fields copied from a plain HomeSection parse. Any
 * unmatched or incomplete section becomes a bare HomeSection typed unknown.
 */
package cab.tallano.superapp.home.impl.data.network

import cab.tallano.superapp.home.impl.data.network.dto.HomeSectionType
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import model.BannerSection
import model.CardSize
import model.HomeSection
import model.LazyCardSection
import model.LazyCardWithSize
import model.SectionBase
import model.ServiceSection
import model.SliderSection
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * A deserializer that returns the right type of home content.
 */
class HomeContentDeserializer @Inject constructor() : JsonDeserializer<HomeSection> {

    companion object {
        const val KEY_ID = "id"
        const val KEY_SLUG = "venture_slug"
        const val KEY_CARD_TYPE = "section_size"
    }

    /**
     * A plain Gson with no custom adapters, created on the first dynamic card, so the base
     * HomeSection parse at 232 never re-enters this method.
     */
    private val gsonLazy = lazy { Gson() }

    /**
     * deserializes the json object into the appropriate homeContent type.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HomeSection {
        // Throws ClassCastException when the element is not a JSON object, such as an array.
        val sectionJson = json as JsonObject
        // A missing "type" gives null and falls through to the unknown branch.
        return when (sectionJson.get("type")?.asString) {
            HomeSectionType.SERVICE.key -> context.deserialize(json, ServiceSection::class.java)
            HomeSectionType.BANNER.key -> context.deserialize(json, BannerSection::class.java)
            HomeSectionType.LAZY_CARD.key -> {
                val gson = gsonLazy.value
                val id = sectionJson.get(KEY_ID)?.asString
                // An integer that CardSize.findOrNull does not match gives null, which sends the
                // section to the unknown fallback.
                val cardSize = sectionJson.get(KEY_CARD_TYPE)?.asInt?.let { cardTypeInt ->
                    CardSize.findOrNull(cardTypeInt)
                }
                // Falls back to an unknown section when the id, the size or the base section is missing
                val lazySection: SectionBase? = if (id != null && cardSize != null) {
                    gson.fromJson(sectionJson, HomeSection::class.java)?.let { base ->
                        var section: SectionBase? = null
                        when (cardSize) {
                            is CardSize.CardSizeLarge -> {
                                section = LazyCardWithSize(id, cardSize)
                            }

                            is CardSize.CardSizeSmall -> {
                                // A JSON null slug becomes null here, because asString on JsonNull
                                // would throw.
                                val slug = sectionJson.get(KEY_SLUG)?.takeIf { !it.isJsonNull }?.asString
                                section = LazyCardSection(id, cardSize, slug)
                            }
                        }
                        section?.apply {
                            // The card constructors take only id, size and slug, so the display
                            // fields come from the base parse.
                            type = base.type
                            title = base.title
                            subtitle = base.subtitle
                            tintColor = base.tintColor
                            seeMore = base.seeMore
                            iconUrl = base.iconUrl
                            timerInfo = base.timerInfo
                        }
                    }
                } else {
                    null
                }
                lazySection ?: HomeSection().apply { type = HomeSectionType.UNKNOWN.key }
            }

            HomeSectionType.SLIDER.key -> context.deserialize(json, SliderSection::class.java)
            else -> HomeSection().apply {
                type = HomeSectionType.UNKNOWN.key
            }
        }
    }
}
