package cab.tallano.map.core

/**
 * Thrown when the Mapbox access token is missing.
 *
 * @param message The detail message explaining the error
 */
class MapboxTokenMissingException(message: String) : IllegalStateException(message)
