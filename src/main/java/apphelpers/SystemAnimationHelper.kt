package apphelpers

import android.content.ContentResolver
import android.provider.Settings

/**
 * Whether the user turned system animations off (developer options or accessibility).
 */
object SystemAnimationHelper {
    var isSystemAnimationEnabled: Boolean = true
        private set

    fun checkSystemAnimation(contentResolver: ContentResolver) {
        val scale = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        isSystemAnimationEnabled = scale != 0f
    }
}
