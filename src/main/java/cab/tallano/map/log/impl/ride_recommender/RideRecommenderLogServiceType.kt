/*
 * Gives the ride recommender events show, select and dismiss the type ids 1, 2 and 3.
 */
package cab.tallano.map.log.impl.ride_recommender

import logservice.LogServiceType

enum class RideRecommenderLogServiceType(override val typeId: Int) : LogServiceType {
    SHOW(1),
    SELECT(2),
    DISMISS(3)
}
