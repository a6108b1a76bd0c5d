@file:JvmName("ThemeExtensions")

package theme

import android.content.Context

fun Context.getColorFromAttribute(attr: Int): Int = ThemeUtils.getColorFromAttribute(this, attr)

fun Context.getDimensionPixelSizeFromThemeAttribute(attr: Int, defaultValue: Int): Int =
    ThemeUtils.getDimensionPixelSizeFromThemeAttribute(this, attr, defaultValue)

/** The theme's value of [attr], or null when the theme does not set it. */
fun Context.resolve(attr: Int): android.util.TypedValue? = ThemeUtils.resolve(this, attr)

/** The colour the current theme gives [attr]. */
fun android.view.View.getColor(attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)

/** The theme's dimension [attr] in whole pixels (0 where the theme has none). */
fun Context.getDimenFromAttribute(attr: Int): Int = ThemeUtils.getDimenFromAttribute(this, attr).toInt()
