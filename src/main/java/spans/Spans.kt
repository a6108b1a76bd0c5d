package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/** The text kept left-to-right inside right-to-left text (a phone number). */
fun String.forceRtl(): String = "\u2066$this\u2069"

/**
 * The text with [firstPart] (its first occurrence) coloured and clickable; without it in the text,
 * the text as it is.
 */
fun String.toSpannableString(firstPart: String, foregroundColor: Int, clickListener: View.OnClickListener?): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(firstPart)
    if (start < 0 || firstPart.isEmpty()) return spannable
    val end = start + firstPart.length
    spannable.setSpan(ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (clickListener != null) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = clickListener.onClick(widget)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/** Shows the spannable text with its clickable parts working. */
fun TextView.setSpannableText(text: SpannableString) {
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}
