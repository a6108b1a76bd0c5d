package cab.tallano.superapp.homepager.impl.event.domain.model

/**
 * Type of user interaction event reported to the Baly API.
 */
enum class EventType(val rawValue: String) {
    /**
     * rawValue is the string the API receives for this type.
     */
    TAP("tap"),
    SHOW("show"),
}
