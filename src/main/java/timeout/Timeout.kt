package timeout

import java.util.concurrent.TimeUnit

/**
 * Per-call timeouts of a Retrofit method; a value below 0 keeps the client's own timeout.
 * Applied by the interceptor of app.galdeto.network.BalyNetwork.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(
    val read: Int = -1,
    val write: Int = -1,
    val connect: Int = -1,
    val unit: TimeUnit = TimeUnit.SECONDS,
)
