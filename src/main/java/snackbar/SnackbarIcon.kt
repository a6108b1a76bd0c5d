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

/** Moves a bar shown at the top down by [offset] pixels, below the status bar. */
fun SnappSnackbar.setTopOffset(offset: Int): SnappSnackbar = apply {
    (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin = offset
}

/** The message bar under the name the report screens use. */
typealias CustomSnackbar = SnappSnackbar

/** Lifts the bar above the screen's other content. */
fun SnappSnackbar.setElevation(elevation: Float): SnappSnackbar = apply { view.elevation = elevation }

/** The action as a view click listener; the bar closes after it. */
fun SnappSnackbar.setPrimaryAction(@androidx.annotation.StringRes text: Int, clickListener: android.view.View.OnClickListener): SnappSnackbar =
    setPrimaryAction(text) { clickListener.onClick(view) }
