/*
 * Covers list behaviour in support screens. Twelve tickets are created, so the active list shows a
 * first page of ten and must load the other two when scrolled to its last row. A ride list opened
 * while the base URL points away from the backend shows retry. After the URL is restored, one tap
 * must load the single ride. The transaction list for a passenger with no transactions must show
 * its empty note.
 */
package comm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.support.impl.data.api.CreateTicketRequest
import kotlinx.coroutines.runBlocking
import networkconfig.HeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import stubs.backend.addFinishedRide
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The support lists' rules: tickets come a page at a time; a failed ride list is loaded again by retry; no transactions show the empty note. */
@RunWith(RobolectricTestRunner::class)
class SupportListsRulesTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theNextPageOfTicketsLoadsAtTheEndOfTheList() {
        val topic = CommEndpoints.of(standIn.backend).putSupportTopic("Payment", "I was charged twice", "Refunds take 3 days.", 2)
        val component = appWithRide(standIn.backend)
        // Twelve tickets against one topic: with the first page of ten the test waits for, the
        // next page must add the remaining two.
        runBlocking { repeat(12) { component.supportApiService.createTicket(CreateTicketRequest(topic.toInt(), "Ticket $it")) } }
        val activity = openInHost(R.id.supportMainController)
        val active = { activity.findViewById<RecyclerView>(R.id.active_tickets_recycler_view) }
        awaitMainLooper { active()?.adapter?.itemCount == 10 }
        // Scrolling to position 9, the last row of the first page, must trigger the load of the
        // next page.
        active().scrollToPosition(9)
        awaitMainLooper { active().adapter!!.itemCount == 12 }
    }

    @Test
    fun aRideListThatFailedLoadsOnRetryAndNoTransactionsShowTheEmptyNote() {
        appWithRide(standIn.backend)
        standIn.backend.addFinishedRide(PHONE, "Mansour St", "Airport", 12_000)

        // Set before the screen opens, so the first ride-list request fails and the retry button
        // appears.
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, "http://127.0.0.1:9")
        val activity = openInHost(R.id.supportRideListController)
        awaitMainLooper { activity.findViewById<View>(R.id.retry_button)?.isShown == true }
        System.setProperty(HeaderProvider.BASE_URL_PROPERTY, standIn.backend.baseUrl())
        activity.findViewById<View>(R.id.retry_button).performClick()
        awaitMainLooper { activity.findViewById<RecyclerView>(R.id.support_ride_list).childCount == 1 }
        // After a successful retry, the error text must be hidden.
        assertEquals(false, activity.findViewById<View>(R.id.error_text).isShown)

        // No transactions were seeded, so the transaction list must show its empty note.
        activity.navigationController!!.navigate(R.id.supportTransactionListController)
        awaitMainLooper { activity.findViewById<View>(R.id.empty_list_text)?.isShown == true }
    }
}
