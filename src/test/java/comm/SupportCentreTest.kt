/*
 * Exercises the support centre through its screens against the support endpoints of the test
 * backend. One test goes from help category to subcategory dialog, ticketing button, ride list and
 * ticket form. It checks that an empty description is refused and that a padded one is stored
 * trimmed with the picked ride's id. The other creates two tickets through the API service and
 * answers one. It then checks the active list and its category chips, and that viewing the
 * answered ticket sets its seen flag and moves it to the history tab. Rows are matched by the text
 * they contain, gathered by the helpers below.
 */
package comm

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.galdeto.passenger.R
import cab.snapp.support.impl.data.api.CreateTicketRequest
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ride.openSideMenu
import stubs.backend.CommEndpoints
import stubs.backend.addFinishedRide
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The support centre: help categories lead to a ticket about a picked ride (refused while its description is empty); the ticket tabs list, filter and open tickets. */
@RunWith(RobolectricTestRunner::class)
class SupportCentreTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Gives one string per attached row, each the joined text of all TextViews inside it.
     */
    private fun RecyclerView.rowTexts(): List<String> = (0 until childCount).map { texts(getChildAt(it)) }

    /**
     * Walks the views depth first: a TextView gives its text, a ViewGroup joins its children's
     * results with newlines and trims, any other view gives an empty string. A row holding 'A' and
     * a group containing 'B' reads 'A\nB'.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }.trim()
        else -> ""
    }

    /**
     * Clicks the first attached row whose joined text contains the given text; if none does,
     * first() throws NoSuchElementException and the test fails.
     */
    private fun RecyclerView.clickRow(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(text) }.performClick()

    @Test
    fun aHelpTopicAboutARideAsksForTheRideThenSendsTheTicket() {
        val support = CommEndpoints.of(standIn.backend)
        // The only topic, so the subcategory dialog below must list exactly one row.
        support.putSupportTopic("Rides", "My driver took a longer route", "We check every route.", 2, 1)
        // From the program's start: the cab side menu's call-support button opens the support centre.
        val activity = openSideMenu(standIn, PHONE)
        // Added after the side menu opens but before the ride list loads, so it is the single row
        // shown there; its returned id is checked on the ticket.
        val ride = standIn.backend.addFinishedRide(PHONE, "Mansour St", "Airport", 12_000)
        activity.findViewById<View>(R.id.side_menu_call_support).performClick()
        val help = { activity.findViewById<RecyclerView>(R.id.support_help_recyclerview) }
        // Looked up again on each poll, since the help list appears only after the tap.
        awaitMainLooper { help()?.isShown == true && "Rides" in help().rowTexts() }
        help().clickRow("Rides")
        // Subcategories are shown in a dialog, so they are looked up in the latest dialog rather
        // than in the activity.
        val topics = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.subcategories_recyclerview) }
        awaitMainLooper { topics()?.childCount == 1 }
        topics()!!.clickRow("longer route")

        awaitMainLooper { activity.findViewById<View>(R.id.support_subcategory_detail_ticketing_button)?.isShown == true }
        activity.findViewById<View>(R.id.support_subcategory_detail_ticketing_button).performClick()
        val rides = { activity.findViewById<RecyclerView>(R.id.support_ride_list) }
        awaitMainLooper { rides()?.childCount == 1 }
        rides().clickRow("Airport")

        awaitMainLooper { activity.findViewById<EditText>(R.id.ticket_edit_text)?.isShown == true }
        // An empty description is refused with the screen's error.
        activity.findViewById<View>(R.id.support_ticket_button).performClick()
        val empty = activity.getString(R.string.support_ticket_description_empty)
        // The empty-description error is searched for by its text anywhere in the window, and one
        // matching view must be shown; afterwards no ticket may be stored.
        awaitMainLooper { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, empty, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        assertEquals(0, support.tickets(PHONE).size)
        // Padded with spaces so the assertion can check that the stored description is trimmed.
        activity.findViewById<EditText>(R.id.ticket_edit_text).setText("  He drove around the city ")
        activity.findViewById<View>(R.id.support_ticket_button).performClick()
        awaitMainLooper { support.tickets(PHONE).size == 1 }
        assertEquals(ride, support.tickets(PHONE)[0].get("ride_id").asString)
        assertEquals("He drove around the city", support.tickets(PHONE)[0].get("description").asString)
    }

    @Test
    fun activeTicketsFilterByCategoryAndAnAnswerSeenMovesToHistory() {
        val support = CommEndpoints.of(standIn.backend)
        // putSupportTopic returns an id, which is used below as the category of the ticket created
        // for it.
        val payment = support.putSupportTopic("Payment", "I was charged twice", "Refunds take 3 days.", 2)
        val lost = support.putSupportTopic("Lost items", "I left my bag", "Call the driver.", 2)
        val component = appWithRide(standIn.backend)
        // Tickets are created through the app's API service before the screen opens, so the first
        // load of the list includes both.
        runBlocking {
            component.supportApiService.createTicket(CreateTicketRequest(payment.toInt(), "Twice"))
            component.supportApiService.createTicket(CreateTicketRequest(lost.toInt(), "A red bag"))
        }
        // Answers whichever ticket the backend lists first; the row assertion below shows this is
        // the 'charged twice' ticket, marked 'New answer'.
        val answered = support.tickets(PHONE)[0].get("id").asString
        support.answerTicket(PHONE, answered, "We refunded you.")

        val activity = openInHost(R.id.supportMainController)
        val active = { activity.findViewById<RecyclerView>(R.id.active_tickets_recycler_view) }
        awaitMainLooper { active()?.childCount == 2 }
        // Each row is cut at its first '\n20', so only the title and any answer marker are
        // compared.
        assertEquals(listOf("I left my bag", "I was charged twice\nNew answer"), active().rowTexts().map { it.substringBefore("\n20") })

        val chips = activity.findViewById<ChipGroup>(R.id.category_chip_container)
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == "Lost items" }.performClick()
        awaitMainLooper { active().childCount == 1 && active().rowTexts()[0].startsWith("I left my bag") }

        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text == "All" }.performClick()
        awaitMainLooper { active().childCount == 2 }
        active().clickRow("charged twice")
        // Opening the answered ticket must set its seen flag on the backend.
        awaitMainLooper { support.tickets(PHONE)[0].get("seen").asBoolean }

        activity.navigationController!!.navigateUp()
        awaitMainLooper { activity.findViewById<ViewPager>(R.id.support_view_pager) != null }
        // Switches the pager to page index 2, where this test expects the history list.
        activity.findViewById<ViewPager>(R.id.support_view_pager).currentItem = 2
        val history = { activity.findViewById<RecyclerView>(R.id.history_tickets_recycler_view) }
        awaitMainLooper { history()?.isShown == true }
        // Once seen, the answered ticket must be the only history row.
        awaitMainLooper { history().childCount == 1 && history().rowTexts()[0].startsWith("I was charged twice") }
    }
}
