/*
 * Colours one substring of a text with the colorOnSurface attribute of the view's theme.
 */
package helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import theme.ThemeUtils

/** The text with [part] (its first occurrence) in the theme's on-surface colour. */
fun applyOnSurfaceColor(text: String, part: String, view: View): SpannableString {
    val spannable = SpannableString(text)
    val start = text.indexOf(part)
    // A part that is not found, or an empty part, leaves the text unstyled; an empty part would
    // otherwise match at index 0 with zero length.
    if (start >= 0 && part.isNotEmpty()) {
        val color = ThemeUtils.getColorFromAttribute(view.context, com.google.android.material.R.attr.colorOnSurface)
        spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
