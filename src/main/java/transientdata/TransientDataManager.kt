package transientdata

import java.util.concurrent.ConcurrentHashMap

/**
 * Data kept in memory for the signed-in session only; released on sign-out or app end.
 */
object TransientDataManager {
    private var store: MutableMap<String, Any>? = null

    fun init() {
        if (store == null) store = ConcurrentHashMap()
    }

    fun release() {
        store = null
    }
}
