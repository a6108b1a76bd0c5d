/*
 * Sets an activity's status bar colour straight through its window, with no version check.
 */
package statusbar

import android.app.Activity

object StatusBarUtils {
    /** Colours the activity's status bar. */
    @JvmStatic
    fun setStatusBarColorCompat(activity: Activity, color: Int) {
        @Suppress("DEPRECATION")
        activity.window?.statusBarColor = color
    }
}
