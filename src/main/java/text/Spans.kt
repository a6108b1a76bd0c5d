package text

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/** Shows the text with its clickable parts working. */
fun TextView.setSpannableText(text: CharSequence) {
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}

/** The text with [part] (its first occurrence) in the style (Typeface.BOLD ...). */
fun CharSequence.toSpannableString(part: String, style: Int): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(part)
    if (start >= 0 && part.isNotEmpty()) spannable.setSpan(StyleSpan(style), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** The text with [text] (its first occurrence) coloured, clickable and, if asked, bold. */
fun CharSequence.toSpannableString(text: String, spanColor: Int, onClickListener: () -> Unit, isBold: Boolean): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(text)
    if (start < 0 || text.isEmpty()) return spannable
    val end = start + text.length
    spannable.setSpan(ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClickListener()
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isBold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** The text with [part] (its first occurrence) in the [color]. */
fun CharSequence.toSpannableString(part: String, color: Int, bold: Boolean = false): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(part)
    if (start < 0 || part.isEmpty()) return spannable
    spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
