package optiondata

import cab.tallano.passenger.options_impl.data.model.DynamicOptionSerializer
import com.google.gson.annotations.JsonAdapter

/**
 * The ride options the passenger has chosen so far, sent to have the ride's price worked out for
 * them: switches and selects by option id, a second destination, and for each dialog option its
 * items (an item counts as chosen when its value is "true"). Sent as one flat object by
 * DynamicOptionSerializer.
 */
@JsonAdapter(DynamicOptionSerializer::class)
data class DynamicOptionsData(
    val booleanOptionValues: Map<String, Boolean?> = emptyMap(),
    val selectOptionValues: Map<String, String?> = emptyMap(),
    val secondDestinationValue: OptionLocation? = null,
    val dialogOptionValues: Map<String, List<OptionItem>> = emptyMap()
)

/** The chosen ride options, sent to be applied to the ride (flat object, UpdateOptionSerializer). */
@JsonAdapter(cab.tallano.passenger.options_impl.data.model.UpdateOptionSerializer::class)
data class UpdateOptionsData(
    val booleanOptionValues: Map<String, Boolean?> = emptyMap(),
    val selectOptionValues: Map<String, String?> = emptyMap(),
    val secondDestinationValue: OptionLocation? = null,
    val dialogOptionValues: Map<String, List<OptionItem>> = emptyMap()
)

data class OptionLocation(val lat: Double, val lng: Double)

/** One item of a dialog option; value "true" means it is chosen. */
data class OptionItem(val name: String, val label: String = "", var value: String? = null) {
    val isEnabled: Boolean get() = value == "true"
}
