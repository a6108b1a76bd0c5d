/*
 * Runs a ride through openWaitingRide and the driver's acceptance, then has the backend post a
 * driver chat message while the chat screen is closed. The first test preloads a quick reply for
 * the accepted status and checks the banner text and reply button. It expects the reply to become
 * the ride's second chat message and the banner to hide. The second test preloads no texts and
 * expects the reply button to be gone. tearDown stops the ride channel's events and drops the
 * shared message database between tests.
 */
package comm

import android.view.View
import android.widget.TextView
import app.chat.ui.RideStatus
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import cab.tallano.tallano_core_messaging.data.MessagesDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.openWaitingRide
import stubs.backend.CommEndpoints
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The driver writes while the chat is closed: the driver-assigned footer shows the message in its chat banner;
 * the banner's quick reply goes to the driver and closes the banner.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBannerTest {
    @get:Rule val standIn = StandInBackend()

    @After
    fun tearDown() {
        // Stops the ride data manager's event channel that the ride opened, so it does not keep
        // running into the next test.
        AppComponentFactory.getAppComponent()?.eventManager?.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
        // The chat store outlives the test; the next test's ride (again R1) would find its messages there.
        MessagesDb.instance?.close()
        // Clearing the field as well as closing the store makes the next test open a fresh one.
        MessagesDb.instance = null
    }

    @Test
    fun aDriverMessageShowsInTheFooterBannerAndItsQuickReplyIsSent() {
        val backend = standIn.backend
        // Quick replies are keyed by the ride status value, and ACCEPTED is the status once the
        // driver takes the ride.
        backend.putPredefinedTexts(RideStatus.ACCEPTED.value, "I'm coming")
        val activity = openWaitingRide(backend, PHONE)
        val ride = RideEndpoints.of(backend).lastRideId(PHONE)
        RideEndpoints.of(backend).acceptWaitingRide(ride)
        // The footer shows "Driver <ride id>" only once the acceptance has arrived, so this wait
        // marks the accepted state.
        awaitMainLooper { activity.findViewById<TextView>(R.id.driver_assigned_footer_view_driver_name_text_view)?.text?.toString() == "Driver $ride" }

        backend.driverChatMessage(PHONE, ride, "I'm at the door")
        val banner = activity.findViewById<View>(R.id.view_driver_assigned_footer_in_app_notification_container)
        awaitMainLooper { banner.visibility == View.VISIBLE }
        assertEquals("I'm at the door", activity.findViewById<TextView>(R.id.cheetah_view_in_app_notification_text).text.toString())

        val reply = activity.findViewById<TextView>(R.id.cheetah_view_in_app_notification_second_message_button)
        assertEquals("I'm coming", reply.text.toString())
        reply.performClick()
        // Two messages are expected, the driver's and the reply, and the longer 15-second wait
        // covers the reply's send.
        awaitMainLooper(15_000) { CommEndpoints.of(backend).chatMessages(ride).size() == 2 }
        assertEquals("I'm coming", CommEndpoints.of(backend).chatMessages(ride)[1].asJsonObject.getAsJsonObject("content")["text"].asString)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun withNoQuickRepliesTheBannerShowsTheDriverMessageAlone() {
        val (activity, ride) = acceptedRide(standIn.backend)
        // Waits until the quick replies have been fetched, so a hidden reply button means the list
        // is empty rather than still loading.
        awaitMainLooper { AppComponentFactory.getAppComponent()!!.rideChatManager.predefinedMessagesProvider != null } // the quick replies came
        standIn.backend.driverChatMessage(PHONE, ride, "I'm at the door")
        val banner = activity.findViewById<View>(R.id.view_driver_assigned_footer_in_app_notification_container)
        awaitMainLooper { banner.visibility == View.VISIBLE }
        assertEquals("I'm at the door", activity.findViewById<TextView>(R.id.cheetah_view_in_app_notification_text).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cheetah_view_in_app_notification_second_message_button).visibility)
    }
}
