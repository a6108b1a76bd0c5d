/*
 * Names the places map feedback can be opened from, each with the string value it carries.
 */
package cab.tallano.map.feedback.pwa

enum class MapFeedbackSource(val value: String) {
    SIDE_MENU("menu"),
    SEARCH("search")
}
