package comm

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.galdeto.passenger.R
import Bu.Category
import Bu.FaqItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import submitticket.SupportSubmitTicketInteractor as Args
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import cab.snapp.passenger.activities.root.RootActivity

/** A support ticket about a help topic: refused while its description is empty, then sent. */
@RunWith(RobolectricTestRunner::class)
class SupportSubmitTicketTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun anEmptyDescriptionShowsTheErrorThenTheTicketIsSent() {
        val support = CommEndpoints.of(standIn.backend)
        val topicId = support.putSupportTopic("Payment", "I was charged twice", "Refunds take 3 days.", 2)
        appWithRide(standIn.backend)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.supportSubmitTicketController, Bundle().apply {
            putString(Args.ARG_CATEGORY, Gson().toJson(Category(1, "Payment")))
            putString(Args.ARG_SUBCATEGORY, Gson().toJson(FaqItem(topicId.toInt(), "I was charged twice", type = 2)))
        })
        shadowOf(Looper.getMainLooper()).idle()
        val send = activity.findViewById<android.view.View>(R.id.support_ticket_button)

        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val empty = activity.getString(R.string.support_ticket_description_empty)
        assertTrue(activity.window.decorView.findViewsWithText(empty))
        assertEquals(emptyList<Any>(), support.tickets(PHONE))

        activity.findViewById<EditText>(R.id.ticket_edit_text).setText("  Charged 2x for ride R131 ")
        send.performClick()
        awaitMainLooper { support.tickets(PHONE).size == 1 }
        awaitMainLooper { activity.findViewByIdInDialogs(R.id.support_ticket_sent_message) }
        assertEquals("Charged 2x for ride R131", support.tickets(PHONE)[0].get("description").asString)
    }

    private fun android.view.View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }

    private fun RootActivity.findViewByIdInDialogs(id: Int): Boolean =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.isShown == true
}
