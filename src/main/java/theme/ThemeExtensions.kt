@file:JvmName("ThemeExtensions")

package theme

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

fun Context.resolve(attr: Int): TypedValue? = ThemeUtils.resolve(this, attr)

@JvmName("resolveIn")
fun resolve(context: Context, attr: Int): TypedValue? = ThemeUtils.resolve(context, attr)

fun Context.getColorFromAttribute(attr: Int): Int = ThemeUtils.getColorFromAttribute(this, attr)

@JvmName("getColorFromAttributeIn")
fun getColorFromAttribute(context: Context, attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)

fun View.getColor(attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)

@JvmName("getColorOf")
fun getColor(view: View, attr: Int): Int = ThemeUtils.getColorFromAttribute(view.context, attr)

fun getColor(context: Context, attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)

fun Context.getDimensionPixelSizeFromThemeAttribute(attr: Int, defaultValue: Int): Int =
    ThemeUtils.getDimensionPixelSizeFromThemeAttribute(this, attr, defaultValue)

fun Context.getDimensionFromThemeAttribute(attr: Int, defaultValue: Float): Float =
    ThemeUtils.getDimensionFromThemeAttribute(this, attr, defaultValue)

fun getDimenFromAttribute(context: Context, attr: Int): Int =
    ThemeUtils.getDimensionPixelSizeFromThemeAttribute(context, attr, 0)

fun TextView?.setTextAppearance(style: Int?) = ThemeUtils.setTextAppearance(this, style)

/** Colours of the current theme, looked up by attribute. */
object ThemeColors {
    @JvmStatic
    @JvmName("getColorOf")
fun getColor(view: View, attr: Int): Int = ThemeUtils.getColorFromAttribute(view.context, attr)

    @JvmStatic
    fun getColor(context: Context, attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)
}
