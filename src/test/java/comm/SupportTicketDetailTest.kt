/*
 * Creates a ticket through the app's API service, looks up its id on the backend, and has the
 * backend answer it. It then opens that ticket's detail screen marked as active. While the answer
 * bubble is shown, the backend's ticket gets its seen flag set, the answer text appears as the
 * bubble's first child, and the waiting text is hidden. Pressing unhelpful stores feedback value 2
 * on the ticket.
 */
package comm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.galdeto.passenger.R
import cab.snapp.support.impl.data.api.CreateTicketRequest
import cab.snapp.passenger.activities.root.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import ticketdetail.SupportTicketDetailInteractor as Args

/** An answered ticket: opening it marks the answer seen; the answer is rated unhelpful. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketDetailTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theAnswerIsShownMarkedSeenAndRated() {
        val support = CommEndpoints.of(standIn.backend)
        val topic = support.putSupportTopic("Payment", "I was charged twice", "Refunds take 3 days.", 2)
        val component = appWithRide(standIn.backend)
        runBlocking { component.supportApiService.createTicket(CreateTicketRequest(topic.toInt(), "Charged twice")) }
        // The backend holds only this ticket for the phone, so it is taken as the first entry.
        val id = support.tickets(PHONE)[0].get("id").asString
        support.answerTicket(PHONE, id, "We refunded you.")

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.supportTicketDetailController, Bundle().apply {
            putString(Args.ARG_TICKET_ID, id)
            putBoolean(Args.ARG_IS_ACTIVE, true)
        })
        awaitMainLooper { activity.findViewById<View>(R.id.response_chat_bubble)?.isShown == true }
        // Seen is set on the backend after the screen opens, so the test waits for it instead of
        // reading it once.
        awaitMainLooper { support.tickets(PHONE)[0].get("seen").asBoolean }
        val answer = activity.findViewById<View>(R.id.response_chat_bubble) as android.view.ViewGroup
        assertEquals("We refunded you.", (answer.getChildAt(0) as TextView).text.toString())
        assertFalse(activity.findViewById<View>(R.id.waiting_for_response_text_view).isShown)

        activity.findViewById<View>(R.id.feedback_unhelpful_button).performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.feedback_unhelpful_description_text_view).isShown }
        // The feedback is read after the note shows, so by then the backend has already stored the
        // rating.
        assertEquals(2, support.tickets(PHONE)[0].get("feedback").asInt)
    }
}
