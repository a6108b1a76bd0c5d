package cab.tallano.superapp.homenew.core

/**
 * Enum representing different types of image failure events.
 * Each type corresponds to a specific component in the home screen where image loading can fail.
 *
 * @property eventName The event name string of this failure type
 */
internal enum class ImageFailureEventType(val eventName: String) {
    /** Single banner image loading failure */
    SINGLE_BANNER("SINGLE_BANNER"),

    /** Banner list item image loading failure */
    BANNER_LIST("BANNER_LIST"),

    /** Slider image loading failure */
    SLIDER("SLIDER"),

    /** Banner inside icon image loading failure */
    BANNER_INSIDE_ICON("BANNER_INSIDE_ICON"),

    /** Dynamic card image loading failure */
    DYNAMIC_CARD("DYNAMIC_CARD"),

    /** Small dynamic card image loading failure */
    SMALL_DYNAMIC_CARD("SMALL_DYNAMIC_CARD"),

    /** Service icon image loading failure */
    SERVICE_ICON("SERVICE_ICON"),

    /** Icon inside icon image loading failure */
    ICON_INSIDE_ICON("ICON_INSIDE_ICON")
}
