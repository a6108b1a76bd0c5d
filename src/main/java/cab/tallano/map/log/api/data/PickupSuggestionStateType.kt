package cab.tallano.map.log.api.data

/**
 * Describes the display state of the pickup suggestion UI.
 *
 * @property typeId Numeric identifier of the state.
 */
enum class PickupSuggestionStateType(private val value: Int) {

    /** The pickup suggestion is collapsed. */
    COLLAPSED(0),

    /** The pickup suggestion is expanded. */
    EXPANDED(1);

    /**
     * Equals the ordinal now (COLLAPSED 0, EXPANDED 1) but stays fixed if constants are reordered.
     */
    val typeId: Int
        get() = value
}
