/*
 * Turns each home-feed JSON object into a HomeSection subtype chosen by its "type" string.
 * Service, banner, slider and club sections go back through the Gson context. Dynamic cards are
 * built by hand from id, section_size and venture_slug, and the shared fields come from a separate
 * plain Gson parse. Any unmatched or missing type becomes a bare HomeSection typed "unknown". So
 * does a dynamic card without an id or a recognised size.
 */
package cab.tallano.superapp.homenew.data.network

import sections.BannerSection
import sections.HomeSection
import sections.LazyCardSection
import sections.PlainLazyCardSection
import sections.SectionSize
import sections.ServiceSection
import sections.SliderSection
import sections.ClubSection
import sections.VentureLazyCardSection
import cab.tallano.superapp.homenew.data.network.dto.NewHomeSectionType
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import javax.inject.Inject

class NewHomeContentDeserializer @Inject constructor() : JsonDeserializer<HomeSection> {
	// Separate Gson used to read the shared section fields of a lazy card
	private val gson: Lazy<Gson> = lazy { Gson() }

	@Throws(JsonParseException::class)
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext,
	): HomeSection {
		// The cast throws ClassCastException when the element is not a JSON object, for example an
		// array entry.
		val jsonObject = json as JsonObject
		// A missing key gives null here, which matches no section key and ends in the unknown
		// branch.
		val type: String? = opt(jsonObject, "type")?.asString

		return if (type == NewHomeSectionType.SERVICE.key) {
			// context.deserialize applies the outer Gson's adapters for the concrete class, so
			// nested fields follow that configuration.
			context.deserialize<ServiceSection>(json, ServiceSection::class.java)
		} else if (type == NewHomeSectionType.BANNER.key) {
			context.deserialize<BannerSection>(json, BannerSection::class.java)
		} else if (type == NewHomeSectionType.LAZY_CARD.key) {
			// Manual deserialization for lazy card
			val parser = gson.value
			val id: String? = opt(jsonObject, "id")?.asString
			// The integer is mapped through SectionSize.findOrNull, so an unmapped number leaves
			// sectionSize null and the card falls back to unknown.
			val sectionSize: SectionSize? = opt(jsonObject, "section_size")?.asInt?.let { SectionSize.findOrNull(it) }
			var lazyCard: LazyCardSection? = null
			if (id != null && sectionSize != null) {
				// This Gson instance has no custom adapters, so the shared HomeSection fields are
				// read by reflection alone.
				val baseSection: HomeSection? = parser.fromJson(jsonObject, HomeSection::class.java)
				if (baseSection != null) {
					// Only the venture card reads venture_slug; a missing or JSON-null slug is
					// passed as null.
					val card: LazyCardSection =
						when (sectionSize) {
							is SectionSize.Venture -> VentureLazyCardSection(id, sectionSize, jsonObject["venture_slug"]?.takeIf { !it.isJsonNull }?.asString)
							is SectionSize.Plain -> PlainLazyCardSection(id, sectionSize)
						}
					// The concrete card is built only from id and size, so each shared field is
					// copied across one by one. A shared field not listed here is lost for dynamic
					// cards.
					card.type = baseSection.type
					card.title = baseSection.title
					card.subtitle = baseSection.subtitle
					card.tintColor = baseSection.tintColor
					card.seeMore = baseSection.seeMore
					card.iconUrl = baseSection.iconUrl
					card.timerInfo = baseSection.timerInfo
					lazyCard = card
				}
			}
			if (lazyCard == null) {
				val defaultHomeSection = HomeSection()
				defaultHomeSection.type = NewHomeSectionType.UNKNOWN.key
				defaultHomeSection
			} else {
				lazyCard
			}
		} else if (type == NewHomeSectionType.SLIDER.key) {
			context.deserialize<SliderSection>(json, SliderSection::class.java)
		} else if (type == NewHomeSectionType.CLUB.key) {
			context.deserialize<ClubSection>(json, ClubSection::class.java)
		} else {
			val defaultHomeSection = HomeSection()
			defaultHomeSection.type = NewHomeSectionType.UNKNOWN.key
			defaultHomeSection
		}
	}

	companion object {
		const val KEY_ID = "id"
		const val KEY_CARD_TYPE = "section_size"
		const val KEY_SLUG = "venture_slug"

		/**
		 * Returns null only for an absent key; a key present with JSON null comes back as
		 * JsonNull.
		 */
		private fun opt(jsonObject: JsonObject, key: String): JsonElement? = jsonObject.get(key)
	}
}
