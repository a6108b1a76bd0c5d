/*
 * Drives the passenger's in-ride chat screen under Robolectric against the backend the
 * StandInBackend rule provides, and checks both what the screen lists and what the backend stores.
 * Each test seeds the backend and opens the chat, either from the driver-assigned footer of an
 * accepted ride or directly in the host. It then acts on the views and polls with awaitMainLooper
 * until screen and backend agree. Helpers read the rendered rows and the stored texts as plain
 * string lists in order, so the two can be compared directly. Ride events are stopped after every
 * test.
 */
package comm

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import com.google.gson.JsonObject
import networkconfig.HeaderProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The in-ride chat, opened by the driver-assigned footer (its error paths at its destination in the cab host), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InRideChatTest {
    /**
     * The getter on the next line reads the backend through this rule on every use instead of
     * keeping its own reference.
     */
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend

    /**
     * Reads only the rows currently attached to the RecyclerView, not the whole adapter. Each row
     * must contain a chat_message_text view, or reading its text fails.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it).findViewById<TextView>(R.id.chat_message_text)).text.toString() }

    /**
     * Runs after every test, so ride events started by one test do not keep running into the next.
     */
    @After
    fun tearDown() = stopRideEvents()

    /**
     * Returns the ride's stored message texts in the backend's order, taken from each message's
     * content.text. A stored message lacking those fields makes this throw.
     */
    private fun stored(ride: String = RIDE) = CommEndpoints.of(backend).chatMessages(ride).map { it.asJsonObject.getAsJsonObject("content").get("text").asString }

    @Test
    fun driverMessageIsMarkedReadThenTypedTextAndQuickReplyAreSent() {
        // Seeds two quick replies; later the second row is tapped, so 'Wait please' is the one
        // expected to be sent.
        backend.putPredefinedTexts(2, "I'm coming", "Wait please")
        val (activity, ride) = acceptedRide(backend)
        // The driver message exists before the chat opens, so it must arrive through the first
        // fetch; its id is kept to check the seen flag.
        val driverMessage = backend.driverChatMessage(PHONE, ride, "I'm at the door")
        openChatFromFooter(activity)
        val list = activity.findViewById<RecyclerView>(R.id.chat_rv)

        // Opening the chat must both list the single message and set that message's seen flag on
        // the backend.
        awaitMainLooper { list.childCount == 1 && CommEndpoints.of(backend).chatSeen(driverMessage.get("id").asInt) }
        assertEquals("Driver $ride", activity.findViewById<TextView>(R.id.driver_assigned_driver_name).text.toString())

        // Leading and trailing spaces are typed on purpose: the assertions below expect 'On my
        // way' trimmed, both on screen and in storage.
        activity.findViewById<EditText>(R.id.send_message_input_field).setText("  On my way ")
        activity.findViewById<android.view.View>(R.id.send_message_input_icon).performClick()
        // Screen and backend must both reach two messages; after sending, the input field must be
        // empty.
        awaitMainLooper { list.childCount == 2 && stored(ride).size == 2 }
        assertEquals("", activity.findViewById<EditText>(R.id.send_message_input_field).text.toString())

        val replies = activity.findViewById<RecyclerView>(R.id.quick_reply_rv)
        awaitMainLooper { replies.childCount == 2 }
        // Taps the second quick reply, which sends 'Wait please' and not 'I'm coming'.
        replies.getChildAt(1).performClick()
        awaitMainLooper { list.childCount == 3 }
        // The same order is required on screen and in storage: driver message, typed text, then
        // quick reply.
        assertEquals(listOf("I'm at the door", "On my way", "Wait please"), list.texts())
        assertEquals(listOf("I'm at the door", "On my way", "Wait please"), stored(ride))
    }

    @Test
    fun aDriverMessageShowsInTheOpenChat() {
        val (footer, ride) = acceptedRide(backend)
        val activity = openChatFromFooter(footer)
        awaitMainLooper { activity.findViewById<TextView>(R.id.chat_empty_message).isShown }

        backend.driverChatMessage(PHONE, ride, "I'm at the door")
        val list = activity.findViewById<RecyclerView>(R.id.chat_rv)
        awaitMainLooper { list.childCount == 1 }
        assertEquals(listOf("I'm at the door"), list.texts())
    }

    @Test
    fun aMessageSentWhileAnEarlierFetchIsAnsweredStaysInItsPlace() {
        val (footer, ride) = acceptedRide(backend)
        backend.driverChatMessage(PHONE, ride, "I'm at the door")
        // Waits until no events are pending for the phone, so the driver message can reach the
        // opened chat only through its fetch.
        awaitMainLooper { backend.pendingEvents(PHONE) == 0 } // its event came before the chat opens
        val chat = CommEndpoints.of(backend)
        // While held, chat fetches wait on the backend; the wait below requires exactly one to be
        // held before typing.
        chat.holdChatFetches(true)
        val activity = openChatFromFooter(footer)
        awaitMainLooper { chat.heldChatFetches() == 1 }

        activity.findViewById<EditText>(R.id.send_message_input_field).setText("On my way")
        activity.findViewById<android.view.View>(R.id.send_message_input_icon).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.chat_rv)
        // The local message is listed alone while the fetch is held; a null content description
        // means its row is not marked failed.
        awaitMainLooper { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.chat_message_text).contentDescription == null }
        // Releasing the fetch delivers the older driver message after the local send; the
        // assertion requires it placed before 'On my way', not appended after it.
        chat.holdChatFetches(false)
        awaitMainLooper { "I'm at the door" in list.texts() }
        assertEquals(listOf("I'm at the door", "On my way"), list.texts())
    }

    @Test
    fun aMessageThatFailedIsSentAgainWhenTapped() {
        appWithRide(backend)
        val activity = openInHost(R.id.chatController)
        val list = activity.findViewById<RecyclerView>(R.id.chat_rv)
        awaitMainLooper { activity.findViewById<TextView>(R.id.chat_empty_message).isShown }

        // Points the base URL property away from the backend so the send fails; the row must carry
        // the failed text as its content description, and nothing is stored.
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, "http://127.0.0.1:9")
        activity.findViewById<EditText>(R.id.send_message_input_field).setText("Hello")
        activity.findViewById<android.view.View>(R.id.send_message_input_icon).performClick()
        val failed = activity.getString(R.string.chat_message_failed)
        awaitMainLooper { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.chat_message_text).contentDescription == failed }
        assertEquals(emptyList<String>(), stored())

        // The backend's URL is restored before the tap, so the resend from the failed row can
        // reach it.
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, backend.baseUrl())
        list.getChildAt(0).performClick()
        // The resend reuses the same row: one row, one stored message, and its failed marker
        // cleared.
        awaitMainLooper { stored() == listOf("Hello") && list.getChildAt(0).findViewById<TextView>(R.id.chat_message_text).contentDescription == null }
        assertEquals(1, list.childCount)
    }

    @Test
    fun aChatThatCouldNotLoadIsLoadedAgainFromItsRetryButton() {
        // Seeded before loading, so a successful retry has exactly one row to show.
        standIn.backend.driverChatMessage(PHONE, RIDE, "Hello")
        appWithRide(backend)
        // With chat down, the first load must fail and show the retry button with the error title.
        CommEndpoints.of(backend).setChatDown(true)
        val activity = openInHost(R.id.chatController)
        val retry = activity.findViewById<android.view.View>(R.id.retry_button)
        awaitMainLooper { retry.isShown && activity.findViewById<TextView>(R.id.chat_error_title).isShown }

        CommEndpoints.of(backend).setChatDown(false)
        retry.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.chat_rv)
        awaitMainLooper { list.isShown && list.childCount == 1 }
        // Once the list has loaded, the retry button is hidden.
        assertEquals(false, retry.isShown)
    }
}
