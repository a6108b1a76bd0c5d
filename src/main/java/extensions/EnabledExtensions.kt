package extensions

import android.view.View

/** Lets the view take clicks, or keeps it from taking them (see ViewEnabling for the forms without an argument). */
fun View.enabled(enabled: Boolean) {
    isEnabled = enabled
}
