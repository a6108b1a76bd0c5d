package utils

import android.widget.ImageView

/**
 * An image that knows how to put itself into an [ImageView].
 */
fun interface ImageResource {
    fun applyImageRes(imageView: ImageView)
}
