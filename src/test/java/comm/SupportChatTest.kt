/*
 * Tests the chat screen of the support chat SDK, opened from the app's support message screen or
 * started on its own. A message typed and sent must come back as a row reading its text and then
 * 'Sent'. It must still be listed when a new chat activity starts, taken from the SDK's message
 * cache. The other tests cover the smiley panel, which puts a picked smiley into the field and
 * closes. They also cover a reply added to the cache while the activity is stopped, which must be
 * listed once the activity resumes.
 */
package comm

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import im.crisp.client.ChatActivity
import im.crisp.client.internal.content.TextContent
import im.crisp.client.internal.data.Message
import im.crisp.client.internal.data.Sender
import im.crisp.client.internal.image.MessageCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import java.util.Date
import im.crisp.client.R as CrispR

/** The support screen's chat opens the chat screen with the ride; a message sent there is shown, then acknowledged. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theSupportChatOpensAndASentMessageComesBackAcknowledged() {
        appWithRide(standIn.backend)
        val host = openInHost(R.id.supportMessageController)
        // The tap starts an activity; Robolectric records its intent, and the next line builds the
        // chat from it so the header can be checked for the ride id.
        host.findViewById<View>(R.id.chatCell).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(chat.findViewById<TextView>(CrispR.id.crisp_chat_header).text.contains("ride_id: $RIDE"))

        val input = chat.findViewById<EditText>(CrispR.id.crisp_input_message)
        input.setText("Hello :)")
        chat.findViewById<View>(CrispR.id.crisp_button_send).performClick()
        val list = chat.findViewById<RecyclerView>(CrispR.id.crisp_fragment_messages)
        // Waits with a longer bound than the default, since the row reads 'Sent' only after the
        // message has gone out and come back.
        awaitMainLooper(10_000) { rows(list).any { it == "Hello :)\nSent" } }
        assertEquals("", input.text.toString())

        // The chat keeps it: a chat opened again lists it from the SDK's message cache.
        val again = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // Only the cache can supply this row: the new activity is built without sending anything.
        awaitMainLooper { rows(again.findViewById(CrispR.id.crisp_fragment_messages)).contains("Hello :)\nSent") }
    }

    @Test
    fun aSmileyPickedInThePanelGoesIntoTheFieldAndClosesThePanel() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val input = chat.findViewById<EditText>(CrispR.id.crisp_input_message)
        input.setText("Thanks ")
        chat.findViewById<View>(CrispR.id.crisp_button_smileys).performClick()
        // The grid is looked up again on each poll because it exists only while the panel is open;
        // the checked checkbox reflects the open panel.
        awaitMainLooper { chat.findViewById<RecyclerView>(CrispR.id.crisp_recycler_smileys)?.childCount ?: 0 > 0 }
        assertTrue(chat.findViewById<CheckBox>(CrispR.id.crisp_checkbox_smileys).isChecked)

        val grid = chat.findViewById<RecyclerView>(CrispR.id.crisp_recycler_smileys)
        (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.first { it.text == ":)" }.performClick()
        // Waits until the grid is removed from the hierarchy, not just hidden; the smiley must
        // follow the text already typed.
        awaitMainLooper { chat.findViewById<View>(CrispR.id.crisp_recycler_smileys) == null }
        assertEquals("Thanks :)", input.text.toString())
    }

    @Test
    fun aReplyCachedWhileTheChatIsInTheBackgroundIsShownWhenItComesBack() {
        val controller = Robolectric.buildActivity(ChatActivity::class.java).setup()
        // Pauses and stops the activity so the message is added while it is in the background.
        controller.pause().stop()
        // The assertion requires addMessage to return true for this operator text message.
        assertTrue(MessageCache.getInstance().addMessage(Message(TextContent("How can we help?"), 7L, Message.MessageSender.OPERATOR, false,
            Message.MessageOrigin.CHAT, null, Date(), Message.MessageType.TEXT, false, Sender("op1", "Sara", null))))

        // Restarting and resuming the same controller must list the cached reply without any send.
        controller.restart().resume()
        val list = controller.get().findViewById<RecyclerView>(CrispR.id.crisp_fragment_messages)
        awaitMainLooper(5_000) { rows(list).contains("How can we help?\nSent") }
    }

    /**
     * Casts every row to TextView, so this only works while each row is a TextView whose text
     * includes the status after a newline.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}
