package cab.tallano.map.log.api.data

/**
 * Describes how the user selected a pickup location suggestion.
 *
 * @property typeId Numeric identifier of the select type.
 */
enum class PickupSuggestionSelectType(private val value: Int) {

    /** The user tapped the pickup suggestion. */
    TAP(1),

    /** The suggestion was selected via magnet. */
    MAGNET(2);

    /**
     * Starts at 1, unlike the ordinal: TAP gives 1, MAGNET gives 2.
     */
    val typeId: Int
        get() = value
}
