package app.core.ui.handlers

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Paints an activity's window background with one colour resource. */
object WindowBackgroundHandler {
    fun setWindowBackgroundColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, colorRes)))
    }
}
