/*
 * Styles and formats text for display. Two Spannable extensions find the first number in the text
 * and make it bold at a given pixel size. Other helpers capitalize a string, pull a six-digit code
 * from a message, and format numbers with grouping separators for a locale. Each function works
 * only on its receiver and arguments, and the Spannable helpers change the receiver in place.
 */
@file:JvmName("TextFormatKt")

package app.ui.animation

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

fun Spannable.applyPointTextCustomStyle(
    textSize: Int
) {
    // Only the first digit run is styled, so in "Earn 250 points, 10 bonus" only "250" becomes
    // bold at textSize pixels; with no digits the text is left unstyled.
    val pattern = Pattern.compile("\\d+")
    val m = pattern.matcher(this)
    if (m.find()) {
        this.setSpan(
            StyleSpan(Typeface.BOLD),
            m.start(),
            m.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The inclusive start means text inserted later at the match start also takes this size.
        this.setSpan(
            AbsoluteSizeSpan(textSize),
            m.start(),
            m.end(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

fun Spannable.applyPriceTextCustomStyle(
    textSize: Int
) {
    // Digits joined by commas count as one number, so "Pay 1,250.50 now" styles "1,250"; the
    // period ends the match.
    val pattern = Pattern.compile("\\d+(,\\d+)*")
    val m = pattern.matcher(this)
    if (m.find()) {
        this.setSpan(
            StyleSpan(Typeface.BOLD),
            m.start(),
            m.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.setSpan(
            AbsoluteSizeSpan(textSize),
            m.start(),
            m.end(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

fun String.capitalize(): String {
    // Only the first character changes: "hello world" gives "Hello world", and an empty string
    // gives "".
    return if (length == 0) "" else if (Character.isUpperCase(this[0])) this else Character.toUpperCase(this[0]) + substring(
        1
    )
}

// Returns the first six-digit code found in the message, or null.
fun String.getOtpFromMessage(): String? {
    val otpPattern = Pattern.compile("(|^)\\d{6}")
    val matcher = otpPattern.matcher(this)

    return if (matcher.find()) matcher.group(0) else null
}

@JvmOverloads
fun Double.formatDouble(
    locale: Locale = Locale.US
): String {
    val formatter = NumberFormat.getNumberInstance(locale) as DecimalFormat
    // The pattern replaces the locale's own pattern but keeps its symbols, keeping at most two
    // fraction digits: 1234.567 gives "1,234.57" for Locale.US.
    formatter.applyPattern("#,###.##")
    return formatter.format(this)
}

@JvmOverloads
fun Long.formatLong(
    locale: Locale = Locale.US
): String {
    val formatter = NumberFormat.getNumberInstance(locale) as DecimalFormat

    // No fraction digits are shown, so 1234567 gives "1,234,567".
    formatter.applyPattern("#,###")
    return formatter.format(this)
}

@JvmOverloads
fun Int.formatInteger(
    locale: Locale = Locale.US
): String {
    val formatter = NumberFormat.getNumberInstance(locale) as DecimalFormat
    formatter.applyPattern("#,###")
    return formatter.format(this)
}

// Replaces the first occurrence of the placeholder with the given icon.
fun injectIconIntoText(context: Context?, spannable: Spannable, placeHolder: String, @DrawableRes iconResId: Int) {
    if (context != null) {
        val startIndex = spannable.toString().indexOf(placeHolder)
        // A null context or a missing placeholder leaves the spannable unchanged; otherwise the
        // span covers the placeholder characters, so the icon is drawn in their place while the
        // underlying text stays the same.
        if (startIndex < 0) return
        val endIndex = startIndex + placeHolder.length

        spannable.setSpan(
            CenteredImageSpan(context, iconResId),
            startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * True for null or ""; as a top-level function it is callable from Java as a static method of
 * TextFormatKt.
 */
fun isNullOrEmpty(param: String?): Boolean = param.isNullOrEmpty()
