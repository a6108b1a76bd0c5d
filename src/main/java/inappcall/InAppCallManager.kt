package inappcall

/**
 * In-app (internet) calls with the driver. The call engine is not part of this build, so this
 * only tracks whether calls are being served.
 */
class InAppCallManager {
    var isInitialized: Boolean = false
        private set

    fun init() {
        isInitialized = true
    }

    fun release() {
        isInitialized = false
    }
}
