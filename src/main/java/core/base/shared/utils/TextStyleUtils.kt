@file:JvmName("TextStyleUtils")

package core.base.shared.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import app.deeplink.LocaleUtils

/** The text with its digits in the current locale's numerals. */
fun String.changeNumbersBasedOnCurrentLocale(): String = LocaleUtils.changeNumbersBasedOnCurrentLocale(this)

fun isCurrentLocalRtl(): Boolean = LocaleUtils.isCurrentLocalRtl()

/** The part [text] of this string drawn at [size] pixels. */
fun String.changeFontSize(text: String, size: Int): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(text).coerceAtLeast(0)
    spannable.setSpan(AbsoluteSizeSpan(size), start, (start + text.length).coerceAtMost(length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** The part [text] of this string drawn at [size] pixels in [font] (the default font when null). */
fun String.changeFontAndSize(text: String, size: Int, font: Typeface?): SpannableString {
    val spannable = changeFontSize(text, size)
    if (font != null) {
        val start = indexOf(text).coerceAtLeast(0)
        spannable.setSpan(TypefaceSpan(font), start, (start + text.length).coerceAtMost(length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
