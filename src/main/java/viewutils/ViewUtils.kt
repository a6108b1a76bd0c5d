package viewutils

import android.view.View
import app.ui.animation.hideSoftKeyboard as hide
import app.ui.animation.showSoftKeyboard as show

object KeyboardUtils {
    fun showSoftKeyboard(view: View) = view.show()
    fun hideSoftKeyboard(view: View) = view.hide()
}

object WindowUtils {
    fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    /** The status bar's height, 0 when the system names none. */
    fun getStatusBarHeight(view: View): Int {
        val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) view.resources.getDimensionPixelSize(id) else 0
    }
}
