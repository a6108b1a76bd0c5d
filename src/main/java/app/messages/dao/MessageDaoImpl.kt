package app.messages.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.messaging.data.entity.MessageEntity
import cab.snapp.tallano_core_messaging.model.AbstractContent
import cab.snapp.tallano_core_messaging.model.MessageState
import cab.tallano.tallano_core_messaging.model.User
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MessageDao over the table that MessagesDb_Impl creates (multichat_messages). Sender and content
 * are stored as JSON text, the content tagged by its contentType class name; the state by name.
 */
class MessageDaoImpl(private val db: RoomDatabase) : MessageDao {

    private val gson = Gson()

    override fun getMessages(chatId: String): LiveData<List<MessageEntity>> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false) {
            read("SELECT * FROM $TABLE WHERE chat_id = ? ORDER BY date DESC", arrayOf(chatId))
        }

    override suspend fun insertMessage(message: MessageEntity): Long = withContext(Dispatchers.IO) {
        val statement = db.compileStatement(
            "INSERT OR REPLACE INTO $TABLE (message_id, chat_id, remote_id, date, sender, message_content, message_state) VALUES (?, ?, ?, ?, ?, ?, ?)"
        )
        statement.use {
            message.messageId?.let { id -> it.bindLong(1, id) } ?: it.bindNull(1)
            it.bindString(2, message.chatId)
            message.remoteId?.let { id -> it.bindLong(3, id.toLong()) } ?: it.bindNull(3)
            it.bindLong(4, message.date)
            it.bindString(5, gson.toJson(message.sender))
            it.bindString(6, gson.toJson(message.messageContent))
            it.bindString(7, message.messageState.name)
            it.executeInsert()
        }
    }

    override suspend fun updateMessage(message: MessageEntity) {
        insertMessage(message)
    }

    override suspend fun findMessageByRemoteId(remoteId: Int): MessageEntity? = withContext(Dispatchers.IO) {
        read("SELECT * FROM $TABLE WHERE remote_id = ? LIMIT 1", arrayOf(remoteId)).firstOrNull()
    }

    override suspend fun findMessageById(messageId: Long): MessageEntity? = withContext(Dispatchers.IO) {
        read("SELECT * FROM $TABLE WHERE message_id = ?", arrayOf(messageId)).firstOrNull()
    }

    override suspend fun clearDatabaseExceptChatIds(chatIds: Array<String>) {
        withContext(Dispatchers.IO) {
            val marks = chatIds.joinToString(", ") { "?" }
            val statement = db.compileStatement("DELETE FROM $TABLE WHERE chat_id NOT IN ($marks)")
            statement.use {
                chatIds.forEachIndexed { index, id -> it.bindString(index + 1, id) }
                it.executeUpdateDelete()
            }
        }
    }

    private fun read(sql: String, args: Array<Any?>): List<MessageEntity> =
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor -> generateSequence { if (cursor.moveToNext()) entity(cursor) else null }.toList() }

    private fun entity(cursor: Cursor): MessageEntity {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        val remoteIndex = column("remote_id")
        return MessageEntity(
            messageId = cursor.getLong(column("message_id")),
            chatId = cursor.getString(column("chat_id")),
            remoteId = if (cursor.isNull(remoteIndex)) null else cursor.getInt(remoteIndex),
            date = cursor.getLong(column("date")),
            sender = gson.fromJson(cursor.getString(column("sender")), User::class.java),
            messageContent = content(cursor.getString(column("message_content"))),
            messageState = MessageState.valueOf(cursor.getString(column("message_state")))
        )
    }

    private fun content(json: String): AbstractContent {
        val type = JsonParser.parseString(json).asJsonObject.get("contentType")?.asString
        val contentClass = type?.let { runCatching { Class.forName(it) }.getOrNull() }
            ?.takeIf { AbstractContent::class.java.isAssignableFrom(it) } ?: AbstractContent::class.java
        return gson.fromJson(json, contentClass) as AbstractContent
    }

    private companion object {
        const val TABLE = "multichat_messages"
    }
}
