/*
 * Keeps the options a passenger picks for a price query in mutable fields: round trip, waiting
 * key, extra stops, category and hurry flag. These can be changed in place and cleared between
 * trips.
 */
package cab.snapp.passenger.data.cab.price.model

import cab.snapp.passenger.data.cab.CabCoordinate
import cab.snapp.passenger.data.cab.price.DEFAULT_WAITING_KEY
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory

data class CabPriceUserSelectedOptions(
    var selectedRoundTrip: Boolean = false,
    var selectedWaitingKey: String? = DEFAULT_WAITING_KEY,
    var extraDestination: List<CabCoordinate> = emptyList(),
    var selectedCategory: CabServiceTypesCategory? = null,
    var hurryFlag: String? = null

) {
    /**
     * Restores every field to its constructor default. Any new property or changed default must be
     * mirrored here, or reset will leave a stale value behind.
     */
    fun reset() {
        selectedRoundTrip = false
        selectedWaitingKey = DEFAULT_WAITING_KEY
        extraDestination = emptyList()
        selectedCategory = null
        hurryFlag = null
    }
}
