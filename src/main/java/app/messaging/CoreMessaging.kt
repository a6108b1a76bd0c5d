package app.messaging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.messaging.repository.MessagingRepository
import cab.tallano.tallano_core_messaging.model.Message
import cab.tallano.tallano_core_messaging.model.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The chat store's front: per chat id, the stored messages (real-time ones are written by the
 * repository as they arrive), the unread and new-notification state against the last read and
 * notified dates, and sending through a pending row that becomes SENT or NOT_SENT.
 */
class CoreMessaging internal constructor(internal val messageRepository: MessagingRepository) {

    private val scope = MainScope()
    private val users = HashMap<String, User>()
    private val messages = HashMap<String, LiveData<List<Message>>>()
    private val unread = HashMap<String, MediatorLiveData<Boolean>>()
    private val notifications = HashMap<String, MediatorLiveData<Message>>()
    private val connected = MutableLiveData(true)

    fun initiateNewChat(chatId: String, user: User) {
        users[chatId] = user
    }

    fun getMessages(chatId: String): LiveData<List<Message>> =
        messages.getOrPut(chatId) { messageRepository.getMessages(chatId) }

    fun isConnectedToServer(): LiveData<Boolean> = connected

    fun fetchAndUpdateAllMessages(chatId: String) {
        scope.launch {
            try {
                messageRepository.insertOrUpdateFetchedMessages(messageRepository.fetchAllMessages(chatId))
                connected.value = true
            } catch (e: Throwable) {
                connected.value = false
            }
        }
    }

    fun sendTextMessage(chatId: String, user: User, text: String) {
        scope.launch {
            val messageId = messageRepository.persistTextMessage(chatId, user, text)
            try {
                messageRepository.updateMessageSent(messageId, messageRepository.sendTextMessage(chatId, messageId.toInt(), text))
            } catch (e: Throwable) {
                messageRepository.updateMessageNotSent(messageId, Error(e))
            }
        }
    }

    /** True while a message from another user is newer than the last one read. */
    fun isUnread(chatId: String): LiveData<Boolean> = unread.getOrPut(chatId) {
        MediatorLiveData<Boolean>().apply {
            addSource(getMessages(chatId)) { value = newestFromOthers(chatId, messageRepository.getLastReadMessageDate(chatId)) != null }
        }
    }

    /** The newest message from another user that is newer than the last one notified, else null. */
    fun isNewNotification(chatId: String): LiveData<Message> = notifications.getOrPut(chatId) {
        MediatorLiveData<Message>().apply {
            addSource(getMessages(chatId)) { value = newestFromOthers(chatId, messageRepository.getLastNotificationMessageDate(chatId)) }
        }
    }

    fun updateLastReadMessage(chatId: String, user: User) {
        newestDate(chatId)?.let { messageRepository.persistMessageRead(chatId, it) }
        unread[chatId]?.value = false
    }

    fun updateLastNotificationMessage(chatId: String, user: User) {
        newestDate(chatId)?.let { messageRepository.persistMessageNotification(chatId, it) }
        notifications[chatId]?.value = null
    }

    fun clearDataExceptChatIds(vararg chatIds: String) {
        messageRepository.clearDataExceptChatIds(arrayOf(*chatIds))
        messages.keys.retainAll(chatIds.toSet())
    }

    fun detach() {
        messageRepository.detach()
        scope.cancel()
    }

    // Pending messages carry Long.MAX_VALUE as their date; they are the user's own, never unread.
    private fun newestDate(chatId: String): Long? =
        messages[chatId]?.value?.filter { it.date != Long.MAX_VALUE }?.maxOfOrNull { it.date }

    private fun newestFromOthers(chatId: String, after: Long): Message? =
        messages[chatId]?.value
            ?.filter { it.sender.type != users[chatId]?.type && it.date > after && it.date != Long.MAX_VALUE }
            ?.maxByOrNull { it.date }
}
