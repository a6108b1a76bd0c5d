/*
 * Keeps a local message database and per-chat dates in preferences in step with a remote message
 * source. At construction it subscribes to real-time messages and upserts each one on the IO
 * dispatcher, under a mutex shared with the fetched-message inserts, so those upserts never
 * interleave. An outgoing text is stored as a pending row, sent, then marked sent or not sent by
 * its local id. Readers observe the database through LiveData mapped back to Message. After
 * detach, the scope and subscription are gone and no further real-time writes run.
 */
package app.messaging.repository

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.messaging.data.entity.MessageEntity
import messaging.storage.MessagePreferences
import cab.tallano.tallano_core_messaging.data.MessagesDb
import cab.tallano.tallano_core_messaging.model.Message
import cab.snapp.tallano_core_messaging.model.MessageState
import cab.tallano.tallano_core_messaging.model.TextContent
import cab.tallano.tallano_core_messaging.model.User
import io.reactivex.functions.Consumer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
internal class MessagingRepository(
    private val messagesDb: MessagesDb,
    private val messagesPref: MessagePreferences,
    private val messageData: MessageData
) {

    private val mutex = Mutex()

    /**
     * Exceptions from launched jobs reach a handler that discards them, so a failing database
     * write is silently lost.
     */
    private val scope: CoroutineScope = MainScope() + RepositoryExceptionHandler(CoroutineExceptionHandler)

    /**
     * Each incoming message gets its own job, and the mutex makes its upsert wait for any upsert
     * already in progress.
     */
    private val messageListener = Consumer<Message> {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                messagesDb.messagesDao().insertOrUpdateByRemoteId(it.messageEntity())
            }
        }
    }

    /**
     * Starts at construction; a stream error goes to the ignoring consumer, and under Rx rules the
     * stream then ends with no further messages.
     */
    private var subscription =
        messageData.subscribeToRealTimeMessages().subscribe(messageListener, ErrorIgnoringConsumer)

    /**
     * The database is cleared before preferences in one job, so if the database step throws,
     * preferences stay untouched.
     */
    fun clearDataExceptChatIds(chatIds: Array<String>) {
        scope.launch(Dispatchers.IO) {
            messagesDb.messagesDao().clearDatabaseExceptChatIds(chatIds)
            messagesPref.clearDataExceptChatIds(chatIds)
        }
    }

    /**
     * Cancelling the scope first drops pending upserts, and later launches on it never run.
     */
    fun detach() {
        scope.cancel()
        subscription.dispose()
    }

    suspend fun fetchAllMessages(chatId: String): List<Message> = messageData.getAllMessages(chatId).await()

    suspend fun fetchLatestMessage(chatId: String): Message = messageData.getLatestMessage(chatId).await()

    fun getLastNotificationMessageDate(chatId: String): Long = messagesPref.readLastNotificationDate(chatId)

    fun getLastReadMessageDate(chatId: String): Long = messagesPref.readLastReadDate(chatId)

    fun getMessages(chatId: String): LiveData<List<Message>> =
        Transformations.map(messagesDb.messagesDao().getMessages(chatId), MessageListMapper())

    suspend fun insertOrUpdateFetchedMessage(message: Message) {
        mutex.withLock {
            messagesDb.messagesDao().insertOrUpdateByRemoteId(message.messageEntity())
        }
    }

    suspend fun insertOrUpdateFetchedMessages(messages: List<Message>) {
        mutex.withLock {
            messagesDb.messagesDao().insertOrUpdateByRemoteId(messages.map { it.messageEntity() })
        }
    }

    fun persistMessageNotification(chatId: String, date: Long) {
        messagesPref.writeLastNotificationDate(chatId, date)
    }

    fun persistMessageRead(chatId: String, date: Long) {
        messagesPref.writeLastReadDate(chatId, date)
    }

    /**
     * The largest Long is the date until updateMessageSent writes the server's date; the returned
     * Long is the id that updateMessageSent and updateMessageNotSent look up.
     */
    suspend fun persistTextMessage(chatId: String, sender: User, text: String): Long = withContext(Dispatchers.IO) {
        val content = TextContent(text)
        messagesDb.messagesDao()
            .insertMessage(
                MessageEntity(
                    chatId = chatId,
                    date = Long.MAX_VALUE,
                    sender = sender,
                    messageContent = content,
                    messageState = MessageState.PENDING
                )
            )
    }

    suspend fun sendTextMessage(chatId: String, messageId: Int, text: String): SentMessage =
        withContext(Dispatchers.IO) {
            messageData.sendTextMessage(chatId, messageId, text).await()
        }

    /**
     * Runs on the caller's dispatcher, unlike updateMessageSent; an unknown id changes nothing.
     */
    suspend fun updateMessageNotSent(messageId: Long, error: Error) {
        messagesDb.messagesDao().findMessageById(messageId)?.let { message ->
            messagesDb.messagesDao().updateMessage(message.copy(messageState = MessageState.NOT_SENT))
        }
    }

    /**
     * The row takes the server id and date, so later remote-id upserts of the same message can
     * match it.
     */
    suspend fun updateMessageSent(messageId: Long, sentMessage: SentMessage) = withContext(Dispatchers.IO) {
        messagesDb.messagesDao().findMessageById(messageId)?.let { message ->
            messagesDb.messagesDao().updateMessage(
                message.copy(remoteId = sentMessage.id, date = sentMessage.date, messageState = MessageState.SENT)
            )
        }
    }


}

/**
 * Turns database rows into Message for getMessages; a row whose messageId is null makes the !!
 * throw.
 */
private class MessageListMapper : Function<List<MessageEntity>, List<Message>> {

    override fun apply(t: List<MessageEntity>): List<Message> = t.map { messageEntity ->
        with(messageEntity) {
            Message(chatId, messageId!!, remoteId, date, sender, messageContent, messageState)
        }
    }

}

/**
 * Drops real-time stream errors without logging.
 */
private object ErrorIgnoringConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) { /*Ignored*/
    }

}

/**
 * No local id is copied, so the DAO's remote-id upsert decides between inserting and updating.
 */
private fun Message.messageEntity() =
    MessageEntity(
        chatId = chatId,
        remoteId = remoteId,
        date = date,
        sender = sender,
        messageContent = messageContent,
        messageState = messageState
    )

/**
 * Built with CoroutineExceptionHandler's key so the context treats it as the exception handler.
 */
private class RepositoryExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) { /*Ignored*/
    }

}
