/*
 * Models network failures as a sealed Exception hierarchy. Server and connection errors take their
 * message from the wrapped exception, while unknown and parse errors use the given text.
 */
package app.galdeto.network.model

import errormodel.ErrorModel

sealed class NetworkErrorException(override val message: String? = null) : Exception(message) {
    /**
     * errorCode defaults to -1. The properties are var, but the message handed to Exception is
     * fixed at construction.
     */
    data class ServerErrorException(
        var msgError: String? = null,
        var errorModel: ErrorModel? = null,
        var errorCode: Int? = -1,
        var exception: Throwable? = null,
    ) : NetworkErrorException(exception?.message)

    data class UnknownErrorException(val msg: String? = null) : NetworkErrorException(msg)

    data class ParseException(val msg: String = "Parse Error") : NetworkErrorException(msg)

    data class ConnectionErrorException(
        var exception: Throwable? = null,
    ) : NetworkErrorException(exception?.message)
}
