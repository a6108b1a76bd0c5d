@file:JvmName("DimensionUtils")

package app.ui.animation

import android.content.res.Resources

/** Pixels for [dp] at the system display density. */
fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
