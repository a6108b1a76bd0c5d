/*
 * Pairs each recommendation item kind with a lowercase snake_case string value.
 */
package cab.tallano.map.log.impl.recommendation

enum class RecommendationItemType(val value: String) {
    FAVORITE_LOCATION("favorite_location"),
    FREQUENT_PIN("frequent_pin"),
    HISTORY("history")
}
