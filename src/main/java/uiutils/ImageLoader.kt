/*
 * Exposes the loadImageUrl extension of ImageView as a plain object method taking the same
 * arguments.
 */
package uiutils

import android.widget.ImageView
import app.ui.animation.loadImageUrl

object ImageLoader {
    fun loadImageUrl(view: ImageView, url: String?, placeHolder: Int, isCircleImage: Boolean) =
        view.loadImageUrl(url, placeHolder, isCircleImage)
}
