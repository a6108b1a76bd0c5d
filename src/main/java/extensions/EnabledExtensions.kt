package extensions

import android.view.View

/** Lets the view take clicks again. */
fun View.enabled() {
    isEnabled = true
}

/** Keeps the view from taking clicks. */
fun View.disabled() {
    isEnabled = false
}
