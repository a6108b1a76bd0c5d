package extensions

import android.view.View

/** Lets the view take clicks again (or, given false, keeps it from taking them). */
fun View.enabled(enabled: Boolean = true) {
    isEnabled = enabled
}

/** Keeps the view from taking clicks. */
fun View.disabled() {
    isEnabled = false
}
