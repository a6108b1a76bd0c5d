/*
 * Runs MessagesDb's messages DAO against a database opened on the Robolectric application context.
 * The one test inserts a message by remote id and then upserts a batch. It then clears the other
 * chats, checking that a row keeps its local messageId through an update by remote id. The @After
 * method closes the database and sets MessagesDb.instance to null, so no instance carries over
 * into another test.
 */
package app.messages.dao

import android.app.Application
import app.messaging.data.entity.MessageEntity
import cab.snapp.tallano_core_messaging.model.MessageState
import cab.snapp.tallano_core_messaging.model.UserType
import cab.tallano.tallano_core_messaging.data.MessagesDb
import cab.tallano.tallano_core_messaging.model.TextContent
import cab.tallano.tallano_core_messaging.model.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageStoreTest {

    // The app opens the store through the Java static MessagesDb.Companion, which Kotlin names only as a class.
    private val db = (MessagesDb::class.java.getField("Companion").get(null) as MessagesDb.Companion)
        .invoke(RuntimeEnvironment.getApplication())
    private val dao = db.messagesDao()

    @After
    fun close() {
        db.close()
        MessagesDb.instance = null
    }

    /**
     * Every message shares date 100, a driver sender and the SENT state, so rows differ only in
     * chat, remote id and text.
     */
    private fun message(chatId: String, remoteId: Int?, text: String) =
        MessageEntity(chatId = chatId, remoteId = remoteId, date = 100L, sender = User(UserType.DRIVER, "Ali"),
            messageContent = TextContent(text), messageState = MessageState.SENT)

    @Test
    fun theSameRemoteIdUpdatesItsRowAndOtherChatsAreCleared() = runBlocking {
        dao.insertOrUpdateByRemoteId(message("ride-1", 7, "first"))
        // Keeps the local id to show that the later update reuses the same row.
        val firstId = dao.findMessageByRemoteId(7)!!.messageId
        // The batch holds an edit for remote id 7 in ride-1 and a new row for remote id 8 in
        // ride-2.
        dao.insertOrUpdateByRemoteId(listOf(message("ride-1", 7, "edited"), message("ride-2", 8, "other")))

        val updated = dao.findMessageByRemoteId(7)!!
        assertEquals(firstId, updated.messageId)
        assertEquals(TextContent("edited"), updated.messageContent)

        // Only chat ride-1 is kept: the ride-2 row is deleted, while the ride-1 row keeps its
        // original id.
        dao.clearDatabaseExceptChatIds(arrayOf("ride-1"))
        assertNull(dao.findMessageByRemoteId(8))
        assertEquals(firstId, dao.findMessageByRemoteId(7)!!.messageId)
    }
}
