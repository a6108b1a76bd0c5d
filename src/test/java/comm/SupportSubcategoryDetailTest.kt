/*
 * Opens a help topic's answer screen by navigating to it directly, with the topic id and its
 * category as arguments. Pressing unhelpful stores the value 2 against the topic on the backend
 * and shows the unhelpful note. Pressing call support starts a dial intent for the call-centre
 * number from the app's config. Pressing the ticket button moves on to the submit-ticket screen.
 */
package comm

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.galdeto.passenger.R
import cab.snapp.support.impl.data.api.Category
import cab.snapp.passenger.activities.root.RootActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.CommEndpoints
import subcategorydetail.SubcategoryDetailInteractor as Args
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** A help topic's answer: rated unhelpful, the call centre dialled, a ticket about it opened. */
@RunWith(RobolectricTestRunner::class)
class SupportSubcategoryDetailTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theAnswerIsRatedAndOffersCallAndTicket() {
        val support = CommEndpoints.of(standIn.backend)
        val topic = support.putSupportTopic("Lost items", "I left my bag", "<p>Call the driver first.</p>", 3)
        val component = appWithRide(standIn.backend)
        // The number is read from the same config source the screen uses, so the dial assertion
        // does not hard-code it.
        val number = component.configDataManager.fetchAndRefreshConfig().blockingFirst().callCenterNumber
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.supportSubcategoryDetailController, Bundle().apply {
            putString(Args.ARG_SUBCATEGORY_ID, topic)
            // The category goes in as a Gson JSON string, which is the format this argument takes.
            putString(Args.ARG_CATEGORY, Gson().toJson(Category(1, "Lost items")))
        })
        val ticket = { activity.findViewById<View>(R.id.support_subcategory_detail_ticketing_button) }
        // The view lookup can return null until the screen has inflated, which is why the call is
        // null-safe. The ticket button showing is the sign that the answer has loaded.
        awaitMainLooper { ticket()?.isShown == true }

        activity.findViewById<View>(R.id.feedback_unhelpful_button).performClick()
        awaitMainLooper { support.topicFeedback(topic) == 2 }
        assertEquals(true, activity.findViewById<View>(R.id.feedback_unhelpful_description_text_view).isShown)

        activity.findViewById<View>(R.id.support_subcategory_call_support_button).performClick()
        // Robolectric does not launch the dial intent; it records it, and nextStartedActivity
        // reads it back.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:$number", dial.action to dial.dataString)

        ticket().performClick()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.supportSubmitTicketController }
    }
}
