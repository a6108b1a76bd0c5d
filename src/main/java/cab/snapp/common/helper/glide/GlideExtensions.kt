@file:JvmName("GlideExtensions")

package cab.snapp.common.helper.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Loads [url] into this view. [loadFailed] runs when the load fails, [onLoaded] when it succeeds.
 */
@JvmOverloads
fun ImageView.glideLoad(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    loadFailed: () -> Unit = {},
    onLoaded: () -> Unit = {},
) = load(url, placeholder, { loadFailed() }, onLoaded)

private fun ImageView.load(url: String?, placeholder: Int, failed: (GlideException?) -> Unit, onLoaded: () -> Unit) {
    var request = Glide.with(this).load(url)
    if (placeholder != 0) request = request.placeholder(placeholder)
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            failed(e)
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onLoaded()
            return false
        }
    }).into(this)
}

/**
 * Loads [imageUrl] into this view; [preLoadListener] hears of a failure with its cause.
 */
fun ImageView.glideLoad(
    imageUrl: String?,
    @DrawableRes placeholder: Int,
    preLoadListener: (GlideException?) -> Unit,
) = load(imageUrl, placeholder, preLoadListener) {}

/**
 * Loads [url] as a drawable of [size] pixels (0 keeps its own size), cropped to a circle when
 * [isCircle]. [onReady] gets the drawable; [onLoadFailed] gets the error drawable, if any.
 */
@JvmOverloads
fun Context.glideLoad(
    url: String?,
    size: Int = 0,
    isCircle: Boolean = false,
    onReady: (Drawable) -> Unit = {},
    onLoadFailed: (Drawable?) -> Unit = {},
) {
    var request = Glide.with(this).load(url)
    if (isCircle) request = request.circleCrop()
    val target = object : CustomTarget<Drawable>(
        if (size > 0) size else Target.SIZE_ORIGINAL,
        if (size > 0) size else Target.SIZE_ORIGINAL,
    ) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onReady(resource)
        override fun onLoadFailed(errorDrawable: Drawable?) = onLoadFailed(errorDrawable)
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
    request.into(target)
}

/**
 * Loads [url] as a drawable at its own size: [onLoaded] gets it, [onFailure] runs when it fails.
 */
fun Context.glideLoad(url: String?, onFailure: () -> Unit, onLoaded: (Drawable) -> Unit) =
    glideLoad(url, onReady = onLoaded, onLoadFailed = { onFailure() })
