package theme

import android.util.TypedValue
import android.view.View

/** Colours of the current theme. */
object ThemeColors {
    /** The colour the view's theme gives the attribute. */
    @JvmStatic
    fun getColor(view: View, attr: Int): Int {
        val value = TypedValue()
        view.context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) view.context.getColor(value.resourceId) else value.data
    }
}
