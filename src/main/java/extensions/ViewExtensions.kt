@file:JvmName("Extensions")

package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.animation.ViewExtensions
import io.reactivex.Observable
import theme.ThemeUtils
import java.util.Locale
import app.ui.animation.convertDpToPixel as animationConvertDpToPixel
import app.ui.animation.formatDouble as animationFormatDouble
import app.ui.animation.formatInteger as animationFormatInteger
import app.ui.animation.formatLong as animationFormatLong
import app.ui.animation.getString as animationGetString
import app.ui.animation.hideSoftKeyboard as animationHideSoftKeyboard
import app.ui.animation.isSoftKeyboardOpenObservable as animationIsSoftKeyboardOpenObservable
import app.ui.animation.loadImageUrl as animationLoadImageUrl
import app.ui.animation.showSoftKeyboard as animationShowSoftKeyboard

// Kotlin-extension forms of the view helpers of app.ui.animation, under the names the screens import.

fun View.visible() = ViewExtensions.visible(this)

fun View.gone() = ViewExtensions.gone(this)

fun View.invisible() = ViewExtensions.invisible(this)

fun View.enabled() = ViewExtensions.enabled(this)

fun View.disabled() = ViewExtensions.disabled(this)

fun View.getDrawable(@DrawableRes drawableRes: Int): Drawable? = ViewExtensions.getDrawable(this, drawableRes)

fun View.getString(@StringRes id: Int): String = animationGetString(id)

fun View.getString(@StringRes id: Int, vararg formatArgs: Any?): String = animationGetString(id, formatArgs)

fun View.getColorAttribute(attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

@JvmName("getDimensionPixelSizeIn")
fun getDimensionPixelSize(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

fun Context.getDimenFromAttribute(attr: Int): Int =
    ThemeUtils.getDimensionPixelSizeFromThemeAttribute(this, attr, 0)

fun Context.isCurrentLocalRtl(): Boolean =
    resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

fun convertDpToPixel(dp: Float): Float = animationConvertDpToPixel(dp)

fun View.hideSoftKeyboard() = animationHideSoftKeyboard()

fun View.showSoftKeyboard() = animationShowSoftKeyboard()

fun View.isSoftKeyboardOpenObservable(): Observable<Boolean>? = animationIsSoftKeyboardOpenObservable()

/** Calls [afterChanged] with the new text after every edit. */
fun EditText.afterTextChanged(afterChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            afterChanged(editable.toString())
        }
    })
}

@JvmOverloads
fun ImageView.loadImageUrl(url: String?, placeHolder: Int, isCircleImage: Boolean = true) =
    animationLoadImageUrl(url, placeHolder, isCircleImage)

@JvmOverloads
fun ImageView.loadImageUrl(url: String?, isCircleImage: Boolean = true) = animationLoadImageUrl(url, isCircleImage)

@JvmOverloads
fun Long.formatLong(locale: Locale = Locale.US): String = animationFormatLong(locale)

@JvmOverloads
fun Int.formatInteger(locale: Locale = Locale.US): String = animationFormatInteger(locale)

@JvmOverloads
fun Double.formatDouble(locale: Locale = Locale.US): String = animationFormatDouble(locale)
