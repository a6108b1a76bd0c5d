/*
 * Maps each home section kind to its "type" string in the feed JSON.
 */
package cab.tallano.superapp.homenew.data.network.dto

enum class NewHomeSectionType(val key: String) {
    SERVICE("service"),
    BANNER("banner"),
    SLIDER("slider"),
    LAZY_CARD("dynamic_card"),
    CLUB("club"),
    UNKNOWN("unknown"),
}
