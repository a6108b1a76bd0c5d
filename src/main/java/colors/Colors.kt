package colors

import android.content.Context
import android.util.TypedValue
import android.view.View

/** The colour the context's theme gives the attribute. */
fun getColorFromAttribute(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

/** The colour the view's theme gives the attribute. */
fun View.getColor(attr: Int): Int = getColorFromAttribute(context, attr)
