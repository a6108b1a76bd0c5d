package lifecycle

/**
 * Start and stop of the app-wide services that live while the user is signed in.
 */
interface ServiceLifecycle {
    fun init()

    fun release()
}
