package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The theme's value of [attr], or null when the theme does not set it. */
fun Context.resolve(@AttrRes attr: Int): TypedValue? = ThemeUtils.resolve(this, attr)
