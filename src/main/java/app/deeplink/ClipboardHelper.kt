package app.deeplink

import android.content.ClipboardManager
import android.content.Context
import javax.inject.Inject

/**
 *
 * This class is a helper class to help fetch data from clipboard
 */
class ClipboardHelper @Inject constructor(private val context: Context) {
    /**
     * getClipboardText reads the last item of the primary clip, coerced to text, and returns null
     * when there is no clip.
     */
    var clipboardManager: ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * This method is used to fetch data from clipboard.
     *
     * @return clipboard data.
     */
    fun getClipboardText(): String? =
        clipboardManager?.primaryClip
            ?.getItemAt(clipboardManager?.primaryClip?.itemCount?.minus(1) ?: 0)
            ?.coerceToText(context)?.toString()
}
