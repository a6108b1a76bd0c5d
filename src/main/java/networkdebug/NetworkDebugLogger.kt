package networkdebug

import android.util.Log

/**
 * Writes network requests to the log while network monitoring is on.
 */
class NetworkDebugLogger(private val enabled: Boolean) {
    fun log(message: String) {
        if (enabled) Log.d("Network", message)
    }
}
