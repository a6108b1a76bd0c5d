/*
 * Immutable holder that pairs an optional address and area gateway with a favorite flag and a gate
 * index.
 */
package cab.snapp.passenger.data.models

import cab.snapp.passenger.data.models.areagateway.AreaGateway

data class LocationMetaData (
    val address: String?,
    val isFavorite: Boolean,
    val areaGateway: AreaGateway?,
    val gateIndex: Int
)
