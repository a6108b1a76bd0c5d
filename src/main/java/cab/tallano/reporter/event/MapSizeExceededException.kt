/*
 * Declares an IllegalArgumentException subtype that carries only the caller's message.
 */
package cab.tallano.reporter.event

internal class MapSizeExceededException(message: String) : IllegalArgumentException(message)
