package spannable

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import spans.setSpannableText as spansSetSpannableText
import spans.toSpannableString as spansToSpannableString

/** Shows the spannable text with its clickable parts working (see spans.setSpannableText). */
fun TextView.setSpannableText(text: SpannableString) = spansSetSpannableText(text)

/** The text with [value] coloured and clickable (see spans.toSpannableString). */
fun String.toSpannableString(value: String, foregroundColor: Int, spanClickListener: () -> Unit): SpannableString =
    spansToSpannableString(value, foregroundColor) { spanClickListener() }

fun String.toSpannableString(value: String, color: Int, clickListener: View.OnClickListener): SpannableString =
    spansToSpannableString(value, color, clickListener)
