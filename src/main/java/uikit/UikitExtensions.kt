@file:JvmName("UikitExtensions")

package uikit

import android.content.Context
import android.view.View
import theme.ThemeUtils

/** The colour the current theme gives [attr]. */
fun Context.getColorFromAttribute(attr: Int): Int = ThemeUtils.getColorFromAttribute(this, attr)

/** The dimension the current theme gives [attr], or 0 when it sets none. */
fun Context.getDimenFromAttribute(attr: Int): Float = ThemeUtils.getDimenFromAttribute(this, attr)

/** A rounded, filled and raised card background. */
fun View.applyCardBackground(cornerRadius: Float, backgroundColor: Int, elevation: Float) =
    ThemeUtils.applyCardBackground(this, cornerRadius, backgroundColor, elevation)
