/*
 * Finds the first TextView in the bar's view tree by a depth-first search, then puts an icon on
 * its start side or tints that icon. Both setters return the same bar, so calls can be chained,
 * and neither does anything when no TextView is found.
 */
package cab.snapp.superapp.ordercenter.impl

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import snackbar.SnappSnackbar

private fun SnappSnackbar.message(): TextView? {
    // Children are searched in index order, so the earliest TextView in that order wins; the bar's
    // own view is returned if it is a TextView itself.
    fun first(v: View): TextView? = when (v) {
        is TextView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { first(v.getChildAt(it)) }
        else -> null
    }
    return first(view)
}

/** Shows [icon] before the bar's message. */
fun SnappSnackbar.setIcon(icon: Int): SnappSnackbar = apply {
    // A 0 on the other sides leaves them empty. Passing 0 as icon removes the icon.
    message()?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}

/** Tints the bar's icon with the colour resource [colorRes]. */
fun SnappSnackbar.setIconTintColor(colorRes: Int): SnappSnackbar = apply {
    // The resource is resolved to one colour that is used for every state.
    message()?.let { TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(it.context.getColor(colorRes))) }
}
