package cab.tallano.map.log.api.data

import identity.Identifiable

/**
 * Identifies the state or step in the user flow where an event occurred.
 *
 * Each constant maps to a numeric [id] and a [label].
 *
 * @property label Text label of the state or step.
 */
enum class StateLogContext(private val value: Int, val label: String) : Identifiable {

    /** Origin selection. */
    ORIGIN(1, "origin"),

    /** Destination selection. */
    DESTINATION(2, "destination"),

    /** Second destination selection. */
    SECOND_DESTINATION(3, "second_destination"),

    /** Changing the destination. */
    CHANGE_DESTINATION(4, "change_destination"),

    /** Favorite location. */
    FAVORITE(5, "favorite"),

    /** Changing the origin. */
    CHANGE_ORIGIN(6, "change_origin"),

    /** Price check. */
    PRICE_CHECK(7, "price_check"),

    /** Waiting. */
    WAITING(8, "waiting");

    /**
     * Separate from label: WAITING gives 8 and "waiting". Ids run 1 to 8 without gaps, so a new
     * constant needs an unused value.
     */
    override val id: Int
        get() = value
}
