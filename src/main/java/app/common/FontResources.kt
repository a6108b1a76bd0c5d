package app.common

import android.view.View
import androidx.annotation.FontRes
import app.ui.animation.getFont as viewFont

/** The font resource as a typeface, read through the view's context; null while not loaded. */
fun getFont(view: View, @FontRes id: Int) = view.viewFont(id)
