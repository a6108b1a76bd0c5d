package text

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Sets a text that may carry simple HTML markup (bold, links) on a text view. */
object TextResolver {
    fun setText(context: Context, text: String, textView: TextView) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
