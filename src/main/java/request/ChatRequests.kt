/*
 * Builds the request body that posts a chat message, choosing the message type from the content
 * kind and keeping the message's local id.
 */
package request

import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.chat.impl.inride.data.remote.v2.models.MessageType
import chatmodels.ChatContent
import chatmodels.ChatContentRequest
import content.ChatMessageContent

/** The request that posts this message: its text, or the live-location share. */
fun SnappChatMessage.asRequest(): ChatContentRequest = when (val c = content) {
    is ChatMessageContent.Text -> ChatContentRequest(MessageType.TEXT.value, ChatContent(c.text), localId)
    is ChatMessageContent.LiveLocation -> ChatContentRequest(MessageType.LIVE_LOCATION.value, ChatContent(null), localId)
    // Unsupported content is still sent, as the unknown type with null content text.
    ChatMessageContent.Unsupported -> ChatContentRequest(MessageType.UNKNOWN.value, ChatContent(null), localId)
}
