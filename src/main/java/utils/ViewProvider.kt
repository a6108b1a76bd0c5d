package utils

import android.view.View
import android.view.ViewGroup

/**
 * Creates a view for the given parent, without attaching it.
 */
fun interface ViewProvider {
    fun createView(parent: ViewGroup): View
}
