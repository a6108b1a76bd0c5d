package cab.tallano.retention.userbadging.units.home

import android.view.ViewGroup
import android.widget.TextView
import snackbar.SnappSnackbar

/** Moves the bar down from the top by [offset] pixels. */
fun SnappSnackbar.setTopOffset(offset: Int): SnappSnackbar = apply {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = offset
}

/** Shows [icon] before the bar's message. */
fun SnappSnackbar.setIcon(icon: Int): SnappSnackbar = apply {
    fun firstText(v: android.view.View): TextView? = when (v) {
        is TextView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }
    firstText(view)?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}
