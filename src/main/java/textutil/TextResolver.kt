package textutil

import android.content.Context
import android.widget.TextView

/** Puts a string resource's text, resolved in [context], on a text view. */
object TextResolver {
    @JvmStatic
    fun setResolvedText(context: Context, resId: Int, label: String, viewContext: Context?, view: TextView) {
        view.text = context.getString(resId)
    }
}
