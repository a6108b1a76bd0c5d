/*
 * Checks the help search screen against a backend seeded with two help topics and one ticket. Only
 * the payment topic, which the ticket was opened about, is listed at first. The query "BAG" finds
 * the lost-items topic, which shows the match ignores letter case. A query no title contains hides
 * the list and shows the empty group.
 */
package comm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.support.impl.data.api.CreateTicketRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Help search: the most asked topic first, a typed query finds topics by title, nothing found shows the empty note. */
@RunWith(RobolectricTestRunner::class)
class SupportSearchTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun frequentTopicsThenTypedQueryThenNothingFound() {
        val support = CommEndpoints.of(standIn.backend)
        // The returned id is a string; toInt turns it into the topic number that the ticket
        // request takes.
        val charged = support.putSupportTopic("Payment", "I was charged twice", "Refunds take 3 days.", 2)
        support.putSupportTopic("Lost items", "I left my bag", "Call the driver.", 1)
        val component = appWithRide(standIn.backend)
        // The ticket goes through the app's own API service, so the backend stores it just as it
        // would a ticket from a user.
        runBlocking { component.supportApiService.createTicket(CreateTicketRequest(charged.toInt(), "Twice")) }

        val activity = openInHost(R.id.supportSearchController)
        // Both are lambdas so that every check looks the views up again and reads the rows on
        // screen at that moment. Each row's text is the topic title, a line break, then its
        // category.
        val results = { activity.findViewById<RecyclerView>(R.id.support_search_results) }
        val rows = { (0 until results().childCount).map { (results().getChildAt(it) as TextView).text.toString() } }
        awaitMainLooper { rows() == listOf("I was charged twice\nPayment") }

        activity.findViewById<EditText>(R.id.support_search_field).setText("BAG")
        awaitMainLooper { rows() == listOf("I left my bag\nLost items") }

        activity.findViewById<EditText>(R.id.support_search_field).setText("taxi meter")
        // The search field's query is not matched by any title, so the wait ends only once the
        // empty group is actually shown.
        awaitMainLooper { activity.findViewById<View>(R.id.empty_list_group).isShown }
        assertEquals(false, results().isShown)
    }
}
