package cab.tallano.superapp.home.impl.data.network.dto

/**
 * A section type for the content in the home default state.
 */
enum class HomeSectionType(val key: String) {
    /**
     * Keys must match the "type" values in the JSON. LAZY_CARD is matched by "dynamic_card", not
     * by its name.
     */
    SERVICE("service"),
    BANNER("banner"),
    SLIDER("slider"),
    LAZY_CARD("dynamic_card"),
    UNKNOWN("unknown")
}
