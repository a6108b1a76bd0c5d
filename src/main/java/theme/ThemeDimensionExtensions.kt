package theme

import android.content.Context
import androidx.annotation.AttrRes

/** The theme's dimension [attr] in pixels, or [defaultValue] where the theme has none. */
fun Context.getDimensionFromThemeAttribute(@AttrRes attr: Int, defaultValue: Float): Float =
    ThemeUtils.getDimensionFromThemeAttribute(this, attr, defaultValue)
