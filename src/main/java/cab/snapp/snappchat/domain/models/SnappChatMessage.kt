package cab.snapp.snappchat.domain.models

import content.ChatMessageContent
import java.util.UUID

/** A message of the in-ride chat: the passenger's own ([Outgoing]) or the driver's ([Incoming]). */
sealed class SnappChatMessage {
    abstract val content: ChatMessageContent
    abstract val state: ChatMessageState
    /** The server's id, null until the server has the message. */
    abstract val remoteId: Int?
    abstract val localId: String
    abstract val sentTime: String

    data class Outgoing(
        override val content: ChatMessageContent,
        override val state: ChatMessageState,
        override val remoteId: Int? = null,
        override val localId: String = UUID.randomUUID().toString(),
        override val sentTime: String = "",
    ) : SnappChatMessage()

    data class Incoming(
        override val content: ChatMessageContent,
        override val state: ChatMessageState,
        override val remoteId: Int?,
        override val localId: String = "remote-$remoteId",
        override val sentTime: String = "",
    ) : SnappChatMessage()
}
