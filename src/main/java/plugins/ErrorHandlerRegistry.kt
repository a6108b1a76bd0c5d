package plugins

import io.reactivex.plugins.RxJavaPlugins

/**
 * Receives the errors that no stream handled (Rx's undeliverable errors), instead of crashing.
 */
object ErrorHandlerRegistry {
    fun setErrorHandler(handler: (Throwable) -> Unit) {
        RxJavaPlugins.setErrorHandler { handler(it) }
    }
}
