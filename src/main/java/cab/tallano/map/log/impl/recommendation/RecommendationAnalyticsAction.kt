/*
 * Pairs each recommendation analytics action with a lowercase string value, such as "select".
 */
package cab.tallano.map.log.impl.recommendation

enum class RecommendationAnalyticsAction(val value: String) {
    SELECT("select"),
    DELETE("delete"),
    ADD_TO_FAVORITE("add_to_favorite_location"),
    SHOW("show")
}
