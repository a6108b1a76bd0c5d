package cab.tallano.tallano_core_messaging.model

/**
 * messageId and remoteId are optional. Every other field is required.
 */
data class Message(
    val chatId: String,
    val messageId: Long? = null,
    val remoteId: Int? = null,
    val date: Long,
    val sender: User,
    val messageContent: AbstractContent,
    val messageState: MessageState
)
