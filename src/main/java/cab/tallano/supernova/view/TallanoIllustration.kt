/*
 * An image view that takes an illustration key from the illustrationKey XML attribute or from
 * setIllustrationKey, maps it through IllustrationKeys and passes the result to IllustrationLoader
 * inside a coroutine. The running job is kept in imageJob, so a new load or a detach from the
 * window cancels the earlier one.
 */
package cab.tallano.supernova.view

import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import android.content.Context
import illustrations.IllustrationKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import supernova.IllustrationLoader
import supernova.Logger
import supernova.R

class TallanoIllustration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var illustrationKey: String? = null
    private var imageJob: Job? = null

    init {
        attrs?.let {
            // Reads the attributes through the theme so that defStyleAttr defaults apply; when
            // attrs is null the key stays null and nothing loads.
            val typedArray = this.context.theme.obtainStyledAttributes(it, R.styleable.TallanoIllustration, defStyleAttr, 0)
            try {
                illustrationKey = typedArray.getString(R.styleable.TallanoIllustration_illustrationKey)
            } finally {
                typedArray.recycle()
            }
        }
        // Runs after the key is read, so a key set in XML starts loading at construction, while a
        // missing or empty key makes loadImage return at once.
        loadImage()
    }

    private fun loadImage() {
        if (illustrationKey.isNullOrEmpty()) {
            return
        }

        // Cancels any earlier load so that only the latest key can write into this view.
        imageJob?.cancel()
        // Main.immediate runs the block without a dispatch when called on the main thread; a new
        // scope is built for each load and tracked only through imageJob.
        imageJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            val resourceKey = IllustrationKeys.getIllustrationKeyByKey(illustrationKey!!)
            if (resourceKey != null) {
                IllustrationLoader.loadIllustration(this@TallanoIllustration, resourceKey) {
                    Logger.log(TAG, "Key ($resourceKey) not found. Check if name and format are correct")
                }
            } else {
                Logger.log(TAG, "IllustrationKey is null. No matching key found.")
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageJob?.cancel()
    }

    fun setIllustrationKey(key: String) {
        illustrationKey = key
        loadImage()
    }

    companion object {
        private const val TAG = "TallanoIllustration"
    }
}
