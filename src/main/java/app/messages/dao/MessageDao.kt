/*
 * Stores chat messages in the message_entity table through Room, and merges messages from the
 * server so that one remote message keeps a single local row. Readers observe one chat's messages
 * through LiveData. Writers go through insertOrUpdateByRemoteId, which looks the message up by
 * remoteId and then either overwrites the matching row or inserts a new one.
 * clearDatabaseExceptChatIds removes every row whose chat is not in the given list.
 */
package app.messages.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.messaging.data.entity.MessageEntity

@Dao
interface MessageDao {
    /**
     * The LiveData emits again whenever the table changes, and lists the newest messages first.
     */
    @Query("SELECT * FROM message_entity WHERE chatId = :chatId ORDER BY date DESC")
    fun getMessages(chatId: String): LiveData<List<MessageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: MessageEntity): Long

    /**
     * An update keeps the stored messageId, so the REPLACE write overwrites that row instead of
     * adding another. For example, a stored row with messageId 7 and remoteId 42, merged with an
     * incoming remoteId 42, is written back with messageId 7. A null remoteId always inserts.
     */
    suspend fun insertOrUpdateByRemoteId(message: MessageEntity) {
        message.remoteId?.let { remoteId ->
            val existingMessage = findMessageByRemoteId(remoteId)
            if (existingMessage != null) {
                // Update the message
                updateMessage(
                    MessageEntity(
                        existingMessage.messageId,
                        message.chatId,
                        message.remoteId,
                        message.date,
                        message.sender,
                        message.messageContent,
                        message.messageState
                    )
                )
            } else {
                // Insert new message
                insertMessage(message)
            }
        } ?: run {
            // If remoteId is null, insert as new message
            insertMessage(message)
        }
    }

    /**
     * Each element does its own lookup and write, in list order, so a later duplicate updates the
     * row an earlier element created.
     */
    suspend fun insertOrUpdateByRemoteId(messages: List<MessageEntity>) {
        messages.forEach { insertOrUpdateByRemoteId(it) }
    }

    /**
     * The update is a REPLACE insert, so it only updates when messageId matches an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(message: MessageEntity)

    /**
     * If several rows share a remoteId, only the first row returned is updated.
     */
    @Query("SELECT * FROM message_entity WHERE remoteId = :remoteId LIMIT 1")
    suspend fun findMessageByRemoteId(remoteId: Int): MessageEntity?

    @Query("SELECT * FROM message_entity WHERE messageId = :messageId")
    suspend fun findMessageById(messageId: Long): MessageEntity?

    @Query("DELETE FROM message_entity WHERE chatId NOT IN (:chatIds)")
    suspend fun clearDatabaseExceptChatIds(chatIds: Array<String>)
}
