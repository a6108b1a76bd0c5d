package app.messaging.repository

import cab.tallano.tallano_core_messaging.model.Message
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The remote side of the messaging store: what MessagingRepository reads from and sends to
 * (ChatRepository implements it over the chat endpoints and the real-time events).
 */
interface MessageData {
    fun getAllMessages(chatId: String): Single<List<Message>>

    fun getLatestMessage(chatId: String): Single<Message>

    /** uid is the local id of the pending message, sent along so the server can tell repeats. */
    fun sendTextMessage(chatId: String, uid: Int, text: String): Single<SentMessage>

    fun subscribeToRealTimeMessages(): Observable<Message>
}
