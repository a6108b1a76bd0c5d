package extensions

import android.view.View

/** Enables or disables the view. */
fun View.enabled(enabled: Boolean) {
    isEnabled = enabled
}
