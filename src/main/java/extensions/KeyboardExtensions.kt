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
