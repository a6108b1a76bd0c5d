@file:JvmName("ViewEnabling")

package extensions

import android.view.View

// Enable or disable a view, under the names the screens import.

fun View.enabled() {
    isEnabled = true
}

fun View.disabled() {
    isEnabled = false
}
