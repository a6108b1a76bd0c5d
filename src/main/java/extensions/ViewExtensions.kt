/*
 * Thin forwarders that expose the visibility, string and number-formatting helpers of
 * app.ui.animation as Kotlin extensions. The JvmName lets Java callers reach them as static
 * methods of Extensions.
 */
@file:JvmName("Extensions")

package extensions

import android.view.View
import androidx.annotation.StringRes
import app.ui.animation.ViewExtensions
import java.util.Locale
import app.ui.animation.formatDouble as animationFormatDouble
import app.ui.animation.formatInteger as animationFormatInteger
import app.ui.animation.formatLong as animationFormatLong
import app.ui.animation.getString as animationGetString

// Kotlin-extension forms of the view helpers of app.ui.animation, under the names the screens import.

fun View.visible() = ViewExtensions.visible(this)

/**
 * Each visibility call passes the receiver itself to the shared helper.
 */
fun View.gone() = ViewExtensions.gone(this)

fun View.invisible() = ViewExtensions.invisible(this)

fun View.getString(@StringRes id: Int): String = animationGetString(id)

fun View.getString(@StringRes id: Int, vararg formatArgs: Any?): String = animationGetString(id, formatArgs)

/**
 * JvmOverloads adds a Java overload without the locale, so Java callers also get Locale.US by
 * default.
 */
@JvmOverloads
fun Long.formatLong(locale: Locale = Locale.US): String = animationFormatLong(locale)

@JvmOverloads
fun Int.formatInteger(locale: Locale = Locale.US): String = animationFormatInteger(locale)

@JvmOverloads
fun Double.formatDouble(locale: Locale = Locale.US): String = animationFormatDouble(locale)
