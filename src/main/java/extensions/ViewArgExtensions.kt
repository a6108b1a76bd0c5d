package extensions

import android.view.View
import app.ui.animation.ViewExtensions

/** The same as View.visible()/gone(), in the form that takes the view. */
fun visible(view: View) = ViewExtensions.visible(view)

fun gone(view: View) = ViewExtensions.gone(view)
