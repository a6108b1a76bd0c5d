@file:JvmName("ThemeExtensions")

package theme

import android.content.Context

fun Context.getColorFromAttribute(attr: Int): Int = ThemeUtils.getColorFromAttribute(this, attr)

fun Context.getDimensionPixelSizeFromThemeAttribute(attr: Int, defaultValue: Int): Int =
    ThemeUtils.getDimensionPixelSizeFromThemeAttribute(this, attr, defaultValue)
