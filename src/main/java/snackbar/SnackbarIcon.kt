package snackbar

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import android.view.ViewGroup

/** Puts [icon] before the bar's message. */
fun SnappSnackbar.setIcon(@DrawableRes icon: Int): SnappSnackbar = apply {
    fun find(group: ViewGroup): TextView? = group.children.firstNotNullOfOrNull { it as? TextView ?: (it as? ViewGroup)?.let(::find) }
    (view as? ViewGroup)?.let(::find)?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}
