package cab.tallano.chat.api.model

/**
 * This data class represents message that will be shown as random quick reply item.
 *
 * @property isSmart to specify message is smart or predefined coming .
 * @property index order
 * @property text text to show.
 */
data class QuickReply(val isSmart: Boolean = false, val index: Int, val text: String, val lastMessageRemoteId: Int? = null)
