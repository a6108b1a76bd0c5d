package themeutils

import android.content.Context
import android.util.TypedValue

/** The size in pixels of the theme's dimension attribute [attr], or [default] when the theme has none. */
fun Context.getDimensionPixelSizeFromThemeAttribute(attr: Int, default: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics) else default
}
