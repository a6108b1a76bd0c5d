package content

/** What a chat message carries. */
sealed class ChatMessageContent {
    data class Text(val text: String) : ChatMessageContent()

    /** The passenger's live location share; [isActive] while it is being shared. */
    data class LiveLocation(val isActive: Boolean) : ChatMessageContent()

    /** A message type this app does not know. */
    object Unsupported : ChatMessageContent()
}
