package cab.tallano.core.authentication.appcheck

/**
 * @property errorResId A string resource ID describing the error, or null if there is none.
 */
open class AppCheckError(val errorResId: Int?) : Throwable()
