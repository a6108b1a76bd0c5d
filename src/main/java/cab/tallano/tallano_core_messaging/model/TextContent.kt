package cab.tallano.tallano_core_messaging.model

/**
 * Content variant that holds only plain text.
 */
data class TextContent(val text: String) : AbstractContent()
