/*
 * Integer codes for location sharing: 1 starts it and 2 stops it.
 */
package cab.tallano.snappchat.domain.models.enums

import androidx.annotation.Keep

@Keep
enum class LocationActionType(val value: Int) {
    START_SHARING(1),
    STOP_SHARING(2)
}
