/*
 * Maps the pickup suggestion log events show and select to type ids 1 and 2.
 */
package cab.tallano.map.log.impl.pickup_suggestion

import logservice.LogServiceType

enum class PickupSuggestionServiceType(override val typeId: Int) : LogServiceType {
    SHOW(1),
    SELECT(2)
}
