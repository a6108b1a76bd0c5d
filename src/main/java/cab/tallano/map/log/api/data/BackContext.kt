package cab.tallano.map.log.api.data

import identity.Identifiable

/**
 * Identifies the source of a back navigation.
 *
 * Each constant maps a back-navigation source to a numeric [id].
 */
enum class BackContext(private val value: Int) : Identifiable {

    /** Back from the "Set origin" step to origin selection. */
    BACK_FROM_SET_ORIGIN_TO_ORIGIN_SELECTION(1),

    /** Back from the "Set destination" step to destination selection. */
    BACK_FROM_SET_DESTINATION_TO_DESTINATION_SELECTION(2),

    /** Back from the "Set second destination" step to destination selection. */
    BACK_FROM_SET_SECOND_DESTINATION_TO_DESTINATION_SELECTION(3);

    /**
     * Fixed per constant rather than taken from the ordinal, so reordering constants keeps ids 1
     * to 3.
     */
    override val id: Int
        get() = value

}
