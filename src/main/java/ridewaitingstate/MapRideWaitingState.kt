package ridewaitingstate

import mappoint.MapPoint

/** While a ride waits for a driver the origin is marked as searching; otherwise nothing is drawn. */
data class MapRideWaitingState(val origin: MapPoint?, val waiting: Boolean)
