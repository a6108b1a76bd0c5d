/*
 * Opens the in-ride chat from an accepted ride's footer, then opens the live-location map from the
 * chat's button. The test shares the location into the chat and stops it from the dialog shown by
 * tapping the shared message. The button's enabled state follows the sharing: it is enabled
 * before, disabled while a location is shared, and enabled again after the stop. tearDown stops
 * the ride events that acceptedRide started.
 */
package comm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import mapmodule.MapModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The in-ride chat's live location (the chat opened by the driver-assigned footer): shared from its map screen into the chat, then stopped from the shared message. */
@RunWith(RobolectricTestRunner::class)
class ChatLiveLocationTest {
    @get:Rule val standIn = StandInBackend()

    @After
    fun tearDown() = stopRideEvents()

    @Test
    fun theLocationIsSharedIntoTheChatThenStopped() {
        val (footer, ride) = acceptedRide(standIn.backend)
        val activity = openChatFromFooter(footer)
        // A lambda looks the button up again on each call, because the chat screen is left for the
        // map screen and then returns.
        val button = { activity.findViewById<View>(R.id.live_location_btn) }
        awaitMainLooper { button()?.isShown == true && button().isEnabled }

        button().performClick()
        awaitMainLooper { activity.findViewById<View>(R.id.btn_share_location)?.isShown == true }
        val map = activity.findViewById<View>(R.id.map).id
        // The camera is read only after the origin marker is present, so the map has been laid out
        // around the ride.
        awaitMainLooper { MapModule.getInstance().markers(map).containsKey("ORIGIN_MARKER_TAG") }
        // The map shows the ride's origin (33.3152, 44.3661, as the footer shows it).
        assertEquals(33.3152, MapModule.getInstance().camera(map)!!.lat, 1e-6)

        activity.findViewById<View>(R.id.btn_share_location).performClick()
        awaitMainLooper { CommEndpoints.of(standIn.backend).chatMessages(ride).size() == 1 && button()?.isShown == true }
        // Sharing must post exactly one message, and its type field must be 2.
        assertEquals(2, CommEndpoints.of(standIn.backend).chatMessages(ride)[0].asJsonObject.get("type").asInt)
        val list = activity.findViewById<RecyclerView>(R.id.chat_rv)
        awaitMainLooper { list.childCount == 1 && !button().isEnabled }

        list.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val stop = ArrayList<View>()
        // The stop button is found by its text inside the dialog's window; the single() check on
        // TallanoButton skips any other view with the same text.
        dialog.window!!.decorView.findViewsWithText(stop, activity.getString(R.string.chat_stop_live_location_dialog_positive_button), View.FIND_VIEWS_WITH_TEXT)
        stop.single { it is cab.tallano.snappuikit.TallanoButton }.performClick()
        // The button turning enabled again marks the end of sharing, and by then the dialog must
        // be closed.
        awaitMainLooper { button().isEnabled }
        assertFalse(dialog.isShowing)
    }
}
