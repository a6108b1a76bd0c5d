package extensions

import android.view.View
import viewutils.KeyboardUtils

/** Focuses the view and shows the soft keyboard for it once it is laid out. */
fun View.showSoftKeyboard() {
    post {
        requestFocus()
        KeyboardUtils.showSoftKeyboard(this)
    }
}

/** Hides the soft keyboard shown for the view. */
fun View.hideSoftKeyboard() {
    KeyboardUtils.hideSoftKeyboard(this)
}
