/*
 * Pairs an optional ride summary with an integer ride state that defaults to 7.
 */
package app.syribex.model

import cab.tallano.passenger.data.cab.ride.model.RideSummaryEntity

data class CabRideStateItem(
    var rideSummary: RideSummaryEntity? = null,
    var rideState: Int = 7
) : PresentationBase(null)
