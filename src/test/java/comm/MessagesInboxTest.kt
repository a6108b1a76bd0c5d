/*
 * Starts the app through a deep link to the inbox and checks the list the cab's main screen shows.
 * Two messages are seeded, one without a link and one linking to a page on the backend, and the
 * later one must be listed first. Only a message with a link shows its more button. Tapping that
 * button must navigate the host to a page whose arguments carry the link.
 */
package comm

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import app.unit.webhost.WebHostInteractor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ridehistory.CabStart
import stubs.backend.SupportInboxEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The inbox as the deep link open/main/inbox opens it: newest message first; a message's more button opens its page. */
@RunWith(RobolectricTestRunner::class)
class MessagesInboxTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theInboxListsTheMessagesAndOpensALinkedPage() {
        val inbox = SupportInboxEndpoints.of(standIn.backend)
        inbox.putInboxMessage(PHONE, "Welcome", "Glad to have you", null)
        // Put in second, so newest-first order puts it in row 0; it is the only message with a
        // link.
        inbox.putInboxMessage(PHONE, "Night discount", "20% off after 10pm", standIn.backend.baseUrl() + "/offers/night")
        // The link starts the program; the cab's main screen takes it.
        val activity = CabStart(standIn.backend, PHONE, Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://open/main/inbox"))).activity

        val list = { activity.findViewById<RecyclerView>(R.id.view_messages_recycler) }
        // The list is a lambda because the RecyclerView exists only once the inbox is shown, and
        // the null-safe check lets the wait run until then.
        awaitMainLooper { list()?.childCount == 2 }
        val first = list().getChildAt(0)
        assertEquals("Night discount", first.findViewById<TextView>(R.id.cell_messages_title).text.toString())
        // The older message was put in with a null link, so its more button is GONE.
        assertEquals(View.GONE, list().getChildAt(1).findViewById<View>(R.id.cell_messages_more_btn).visibility)

        first.findViewById<View>(R.id.cell_messages_more_btn).performClick()
        // Idles the main looper so the navigation started by the tap completes before the host's
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        // The opened page is the host's primary navigation fragment; its CONTENT_URL_KEY argument
        // must equal the message's link.
        val page = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(standIn.backend.baseUrl() + "/offers/night", page.requireArguments().getString(WebHostInteractor.CONTENT_URL_KEY))
    }
}
