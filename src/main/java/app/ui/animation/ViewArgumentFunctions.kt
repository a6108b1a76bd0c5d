@file:JvmName("ViewArgumentFunctions")

package app.ui.animation

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** The view's resources for callers that pass the view rather than call on it. */
fun getColor(view: View, @ColorRes res: Int) = view.getColor(res)

fun getString(view: View, @StringRes id: Int) = view.getString(id)

/** The number formatted for display, for callers that pass it. */
fun formatInteger(value: Int): String = value.formatInteger()
