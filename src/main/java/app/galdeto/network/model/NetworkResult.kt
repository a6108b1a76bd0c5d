package app.galdeto.network.model

/** Outcome of an API call: the decoded body, or the error that stopped it. */
sealed class NetworkResult<out E : Throwable, out T> {
    data class Success<T>(val value: T) : NetworkResult<Nothing, T>()
    data class Failure<E : Throwable>(val error: E) : NetworkResult<E, Nothing>()
}
