/*
 * Holds the ride options for a price request; Gson writes it through NewPriceOptionSerializer as
 * one flat JSON object.
 */
package cab.tallano.core.data.model.requests.price.newprice

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(NewPriceOptionSerializer::class)
data class NewPriceOption(
    val isInHurry: Boolean = false, // not null
    var selectOptions: Map<String, String>,
    var booleanOptions: Map<String, Boolean>
)
