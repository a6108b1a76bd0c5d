/*
 * A delegated Int property that accepts a new value only while it still holds 0, so the first
 * nonzero assignment sticks.
 */
package cab.tallano.snappuikit.dialog

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IntVetoableFirst(initialValue: Int) :
    ObservableProperty<Int>(initialValue) {

    public override fun beforeChange(
        property: KProperty<*>,
        oldValue: Int,
        newValue: Int
    ): Boolean {
        return oldValue == 0
    }
}
