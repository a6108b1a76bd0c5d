/*
 * Gives recommendation select, delete and add-to-favorite the type ids 1 to 3, with no SHOW entry.
 */
package cab.tallano.map.log.impl.recommendation

import logservice.LogServiceType

enum class RecommendationLogServiceType(override val typeId: Int) : LogServiceType {
    SELECT(1),
    DELETE(2),
    ADD_TO_FAVORITE(3)
}
