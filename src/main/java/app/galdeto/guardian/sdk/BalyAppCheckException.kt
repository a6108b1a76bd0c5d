/*
 * Defines the closed set of failure kinds for AppCheck operations, each keeping the underlying
 * throwable in clientThrowable. The hierarchy is sealed, so a when over it can be exhaustive. The
 * Throwable constructor receives no message or cause, so the wrapped error is reachable only
 * through clientThrowable.
 */
package app.galdeto.guardian.sdk

/**
 * This is the superclass of all exceptions that can happen with AppCheck operations.
 */
sealed class BalyAppCheckException(val clientThrowable: Throwable?) : Throwable() {

    class AppCheckApiNotAvailable(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    class AppCheckPlatformAccountNotFound(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    class AppCheckTimeout(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    class AppCheckPlatformInvalidAccount(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    class AppCheckPlatformNotFound(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    class CannotBindToAppCheckService(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    class NetworkError(clientThrowable: Throwable) : BalyAppCheckException(clientThrowable)

    /**
     * UnknownError is the only case whose cause may be omitted, and it defaults to null.
     */
    class UnknownError(clientThrowable: Throwable? = null) : BalyAppCheckException(clientThrowable)
}
