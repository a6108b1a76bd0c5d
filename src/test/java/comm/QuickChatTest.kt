/*
 * Opens the quick chat in the host for a ride with one unread driver message and one quick reply.
 * Tapping the reply must return to the main screen, store the reply after the driver's message and
 * set the driver message's seen flag. When the quick chat is opened again, its blocking view over
 * the send field leads to the full chat.
 */
package comm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The quick chat: the driver's unread message with the quick replies; a reply goes out and closes it, or the full chat opens. */
@RunWith(RobolectricTestRunner::class)
class QuickChatTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun aQuickReplyIsSentAndTheDriverMessageReadThenTheFullChatOpens() {
        standIn.backend.putPredefinedTexts(2, "Coming")
        val driver = standIn.backend.driverChatMessage(PHONE, RIDE, "Where are you?")
        appWithRide(standIn.backend)
        val activity = openInHost(R.id.quickChatController)
        val chat = CommEndpoints.of(standIn.backend)
        // Waits for both lists separately: the single driver message, then the single quick reply
        // row.
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.chat_rv).childCount == 1 }
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.quick_reply_rv).childCount == 1 }

        activity.findViewById<RecyclerView>(R.id.quick_reply_rv).getChildAt(0).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
        // The stored pairs must be the driver's message with from 2, followed by the reply with
        // from 1.
        assertEquals(listOf(2 to "Where are you?", 1 to "Coming"), chat.chatMessages(RIDE).map {
            it.asJsonObject.get("from").asInt to it.asJsonObject.getAsJsonObject("content").get("text").asString
        })
        assertEquals(true, chat.chatSeen(driver.get("id").asInt))

        activity.navigationController!!.navigate(R.id.quickChatController)
        // The quick chat is opened again; tapping its blocking view must move navigation to the
        // full chat controller.
        awaitMainLooper { activity.findViewById<View>(R.id.cheetah_send_msg_blocking_view) != null }
        activity.findViewById<View>(R.id.cheetah_send_msg_blocking_view).performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.chatController }
    }
}
