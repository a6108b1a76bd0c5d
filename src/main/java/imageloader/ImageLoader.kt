package imageloader

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

/** Loads an image from a URL off the main thread and hands it on the main thread; a failed load hands nothing. */
object ImageLoader {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun loadUrl(context: Context, url: String?, onLoaded: (Drawable) -> Unit) {
        url ?: return
        val resources = context.applicationContext.resources
        executor.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull() ?: return@execute
            main.post { onLoaded(BitmapDrawable(resources, bitmap)) }
        }
    }
}
