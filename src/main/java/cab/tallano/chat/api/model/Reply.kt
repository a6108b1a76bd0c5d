package cab.tallano.chat.api.model

/**
 * This sealed class represents reply text that will be shown as quick reply item.
 *
 */
sealed class Reply {

    /**
     * This data class represents smart reply texts.
     *
     * @property texts list of texts.
     */
    data class Smart(val texts: List<String>) : Reply()

    /**
     * This data class represents reply with dynamic value for [rideState].
     *
     * @property texts list of texts.
     * @property rideState ride state the texts belong to.
     */
    data class Predefined(val rideState: Int, val texts: List<String>) : Reply()
}
