package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The theme's colour [attr]. */
fun getColorFromAttribute(context: Context, @AttrRes attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)

/** The theme's value of [attr], or null where the theme has none. */
fun resolve(context: Context, @AttrRes attr: Int): TypedValue? = ThemeUtils.resolve(context, attr)
