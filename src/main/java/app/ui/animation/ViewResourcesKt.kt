/*
 * Wraps resource lookups for views and contexts so callers get colors, theme attributes,
 * dimensions, fonts, strings and string arrays in one call. View helpers go through the view's
 * context, and several return null or a fallback value when that context is null.
 */
@file:JvmName("ViewResourcesKt")

package app.ui.animation

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun View.getColor(@ColorRes res: Int) = context?.getContextCompatColor(res)

/**
 * Returns the resolved value's data field; when the context is null or the attribute does not
 * resolve, data keeps the new TypedValue's 0, so the result is never actually null.
 */
fun View.getColorAttribute(@AttrRes res: Int): Int? = with(TypedValue()) {
    context?.theme?.resolveAttribute(res, this, true)
    data
}

fun Context.getContextCompatColor(@ColorRes res: Int) = ContextCompat.getColor(this, res)

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int? = resources.getDimensionPixelSize(id)

/**
 * Kotlin prefers member functions over extensions, so this calls the Resources member lookup
 * rather than itself.
 */
fun Resources.getDimensionPixelSize(@DimenRes id: Int): Int? = getDimensionPixelSize(id)

fun View.getFont(@FontRes id: Int) = context.getFont(id)

fun Context.getFont(@FontRes id: Int) = ResourcesCompat.getFont(this, id)

fun View.getString(@StringRes id: Int, fallback: String = "") = context?.resources?.getString(id) ?: fallback

fun View.getString(@StringRes id: Int) = getString(id, "")

/**
 * Hands the vararg array to the overload below, which spreads it back into format arguments, with
 * "" as the fallback.
 */
fun View.getString(@StringRes id: Int, vararg formatArgs: Any?) = getString(id, formatArgs, "")

/**
 * A null context yields fallback; otherwise the string is formatted, so a "Hi %s" resource with
 * argument "x" gives "Hi x".
 */
fun View.getString(@StringRes id: Int, formatArgs: Array<out Any?>, fallback: String = "") = context?.resources?.getString(id, *formatArgs) ?: fallback

fun View.getStringArray(@ArrayRes id: Int, fallback: Array<String> = arrayOf()) = context?.resources?.getStringArray(id) ?: fallback
