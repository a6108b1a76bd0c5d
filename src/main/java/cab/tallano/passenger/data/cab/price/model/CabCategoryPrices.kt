/*
 * Holds the price list of one service-type category along with its ride-confirmation and waiting
 * details.
 */
package cab.tallano.passenger.data.cab.price.model

import cab.tallano.core.data.model.RideWaiting

data class CabCategoryPrices(
    val category: CabServiceTypesCategory,
    val prices: List<CabPriceItem>,
    var shouldUserConfirmRide: Boolean = false,
    var messageForConfirmRide: String? = null,
    var availableWaitingItems: List<RideWaiting> = emptyList(),
    val intercityTcv: Int = -1
) {
    /**
     * Computed once at construction: the default -1 means not intercity, so intercityTcv = 0 gives
     * true.
     */
    val isIntercity = intercityTcv != -1
}
