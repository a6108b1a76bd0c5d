package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import java.net.URL
import java.util.concurrent.Executors

/** Loads an image from a URL off the main thread and hands it on the main thread; a failed load hands nothing. */
object ImageLoader {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    /** Told how a load goes; the view is always null here (the image is handed, not set). */
    interface ImageLoadingListener {
        fun onLoadingStarted(uri: String?, view: View?, bitmap: Bitmap?)
        fun onLoadingFailed(uri: String?, view: View?, failReason: String?)
        fun onLoadingComplete(uri: String?, view: View?, bitmap: Bitmap?)
        fun onLoadingCancelled(uri: String?, view: View?)
    }

    fun loadUrl(context: Context, url: String?, listener: ImageLoadingListener) {
        listener.onLoadingStarted(url, null, null)
        if (url == null) {
            listener.onLoadingCancelled(url, null)
            return
        }
        executor.execute {
            val result = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            main.post {
                val bitmap = result.getOrNull()
                if (bitmap != null) listener.onLoadingComplete(url, null, bitmap)
                else listener.onLoadingFailed(url, null, result.exceptionOrNull()?.message ?: "not an image")
            }
        }
    }

    fun loadUrl(context: Context, url: String?, onLoaded: (Drawable) -> Unit) {
        url ?: return
        val resources = context.applicationContext.resources
        executor.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull() ?: return@execute
            main.post { onLoaded(BitmapDrawable(resources, bitmap)) }
        }
    }
}
