/*
 * Chat message tying a chat id, date, sender, content and state together; the local messageId and
 * remoteId default to null when not supplied.
 */
package cab.tallano.tallano_core_messaging.model

import cab.snapp.tallano_core_messaging.model.AbstractContent
import cab.snapp.tallano_core_messaging.model.MessageState

data class Message(
    val chatId: String,
    val messageId: Long? = null,
    val remoteId: Int? = null,
    val date: Long,
    val sender: User,
    val messageContent: AbstractContent,
    val messageState: MessageState
)
