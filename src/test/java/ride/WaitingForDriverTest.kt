/*
 * Exercises the waiting-for-driver screen of a cab opened by the WaitingRideTest base, whose
 * inherited activity, component, driverSide, standIn and destination every test uses. Each test
 * reads the ride id the driver side holds for PHONE, then acts on both ends: the driver side
 * accepts or reports status, while the UI is clicked and the navigation destination and the
 * RideDataManager state are checked. Acceptance leads to mainController with STATE_ACCEPTED,
 * cancelling through the sheet leaves STATE_NONE, and hurrying replaces the ride with a new
 * request while keeping STATE_WAITING. Replies and errors reach the screen through the main
 * looper, so most checks poll it with awaitMainLooper instead of asserting at once.
 */
package ride

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.passenger.data.RideDataManager
import app.galdeto.passenger.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.awaitMainLooper

/**
 * Waiting for a driver in the cab the home opened: the wait sends the chosen ride's request to the stand-in
 * (acknowledging a first ride) and ends when the driver side takes it; the passenger can cancel it through the
 * sheet, or pay more to hurry (the request goes again with the hurry flag at the hurry price); under maintenance
 * its message stays until closed.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingForDriverTest : WaitingRideTest(PHONE) {
    @Test
    fun theRequestWaitsUntilTheDriverSideTakesIt() {
        // lastRideId gives the newest ride the driver side holds for the phone, here the request
        // the wait sent.
        val id = driverSide.lastRideId(PHONE)
        assertEquals("requested", driverSide.status(id))
        assertEquals(activity.getString(R.string.ride_request_searching),
            activity.findViewById<TextView>(R.id.view_request_ride_waiting_status).text.toString())
        // The passenger's first ride: the app acknowledges it to the server.
        awaitMainLooper { driverSide.isFirstRideAcknowledged(PHONE) }

        driverSide.acceptWaitingRide(id)
        // The state and ride id are checked only after the destination changed, so they reflect
        // the accepted ride.
        awaitMainLooper { destination == R.id.mainController }
        assertEquals(RideDataManager.STATE_ACCEPTED, component.rideDataManager.currentState)
        // The model must carry the same id the driver side accepted.
        assertEquals(id, component.rideDataManager.rideId)
    }

    @Test
    fun aRequestTheServerRefusesShowsItsMessageAndLeavesAndMaintenanceLeavesOnClose() {
        // The first ride is accepted so that the navigation below becomes a second request while a
        // ride is in progress.
        driverSide.acceptWaitingRide(driverSide.lastRideId(PHONE))
        awaitMainLooper { destination == R.id.mainController }
        // A second request while the ride goes on.
        activity.navigationController!!.navigate(R.id.requestRideWaitingController)
        // The loop steps the main looper one task at a time and stops as soon as the error view
        // exists. This captures the view before the screen leaves for the main controller.
        var error: TextView? = null
        while (error == null) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            error = activity.findViewById(R.id.view_request_ride_waiting_error_text)
        }
        awaitMainLooper { destination == R.id.mainController }
        // The text is the server's refusal message, read from the captured view after the screen
        // has left.
        assertEquals("You already have a ride in progress", error!!.text.toString())
        // The refused second request leaves the first ride's accepted state untouched.
        assertEquals(RideDataManager.STATE_ACCEPTED, component.rideDataManager.currentState)

        // Under maintenance the message stays until the passenger closes it, which leaves the wait.
        driverSide.setUnderMaintenance(true)
        // Same navigation as before, but with the maintenance flag set the screen stays on its
        // error instead of leaving.
        activity.navigationController!!.navigate(R.id.requestRideWaitingController)
        awaitMainLooper { activity.findViewById<View>(R.id.view_request_ride_waiting_error)?.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.ride_request_under_maintenance),
            activity.findViewById<TextView>(R.id.view_request_ride_waiting_error_text).text.toString())
        // The destination check shows that the message does not close the wait by itself.
        assertEquals(R.id.requestRideWaitingController, destination)
        activity.findViewById<View>(R.id.view_request_ride_waiting_error_close).performClick()
        awaitMainLooper { destination == R.id.mainController }
    }

    @Test
    fun aLateCancellationOfAnEarlierRideLeavesTheWaitingRequestAlone() {
        val id = driverSide.lastRideId(PHONE)
        val signals = mutableListOf<Int>()
        // Subscribing before the event is pushed lets the list record every signal the manager
        // emits for the rest of the test.
        component.rideDataManager.updateSignalObservable.subscribe { signals.add(it) }
        // The cancellation names a ride id other than the waiting one.
        standIn.backend.pushEvent(PHONE, "ride_cancelled", JsonObject().apply { addProperty("ride_id", "an-earlier-ride") })
        driverSide.acceptWaitingRide(id)
        awaitMainLooper { component.rideDataManager.currentState == RideDataManager.STATE_ACCEPTED && destination == R.id.mainController }
        // No SIGNAL_RIDE_CANCELLED and an unchanged ride id together show the stray event was
        // ignored.
        assertFalse(signals.contains(RideDataManager.SIGNAL_RIDE_CANCELLED))
        assertEquals(id, component.rideDataManager.rideId)
    }

    @Test
    fun theSheetCancelsTheWaitingRequest() {
        val id = driverSide.lastRideId(PHONE)
        activity.findViewById<View>(R.id.view_request_ride_waiting_cancel).performClick()
        // The cancel button opens a sheet, read back as the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        // Keep waiting closes the sheet and leaves the request alone.
        sheet.findViewById<View>(R.id.cancel_ride_request_return_tv).performClick()
        // idle runs everything queued on the main looper, so a wrongly sent cancel would already
        // show in the status below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("requested", driverSide.status(id))

        activity.findViewById<View>(R.id.view_request_ride_waiting_cancel).performClick()
        // The sheet is fetched anew because its return button closed the first one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_ride_request_view).performClick()
        awaitMainLooper { destination == R.id.mainController }
        assertEquals("cancelled", driverSide.status(id))
        // STATE_NONE shows that no ride is left in the data manager after the cancel.
        assertEquals(RideDataManager.STATE_NONE, component.rideDataManager.currentState)
    }

    @Test
    fun hurryingSendsTheRequestAgainAtTheHurryPrice() {
        val first = driverSide.lastRideId(PHONE)
        activity.findViewById<View>(R.id.view_request_ride_waiting_hurry).performClick()
        // A lambda, so each call looks the fragment up anew. It yields null until the fragment
        // with that tag has a view.
        val confirm = { activity.supportFragmentManager.findFragmentByTag("RequestRideWaitingInHurryBottomSheetDialogFragment")?.view?.findViewById<View>(R.id.btn_confirm) }
        // The price is read only once the confirm button is enabled.
        awaitMainLooper { confirm()?.isEnabled == true }
        // Commas are stripped before parsing, so a shown "12,500" becomes 12500 to compare with
        // the driver side's price.
        val hurryPrice = activity.supportFragmentManager.findFragmentByTag("RequestRideWaitingInHurryBottomSheetDialogFragment")!!
            .view!!.findViewById<TextView>(R.id.tv_price_counting).text.toString().replace(",", "").toLong()
        confirm()!!.performClick()

        // The resend shows as a new last ride id for the phone while the manager is back in
        // STATE_WAITING.
        awaitMainLooper { driverSide.lastRideId(PHONE) != first && component.rideDataManager.currentState == RideDataManager.STATE_WAITING }
        // The first request is cancelled rather than reused.
        assertEquals("cancelled", driverSide.status(first))
        val ride = driverSide.lastRideId(PHONE)
        assertEquals("requested", driverSide.status(ride))
        assertTrue(driverSide.isHurried(ride))
        assertEquals(hurryPrice, driverSide.price(ride).toLong())
        // The hurry-enabled view shows while the screen stays on the waiting destination.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_request_ride_waiting_hurry_enabled).visibility)
        assertEquals(R.id.requestRideWaitingController, destination)
    }

    @Test
    fun theHurrySheetOpenWhileTheCabIsRecreatedClosesWithoutACrash() {
        activity.findViewById<View>(R.id.view_request_ride_waiting_hurry).performClick()
        awaitMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()

        // recreate rebuilds the activity while the sheet is showing, and idle then runs the
        // teardown and restart.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        // Beyond the held sheet, no dialog Robolectric has recorded as shown is still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    private companion object {
        /**
         * Passed to the base class and used for every lastRideId lookup.
         */
        const val PHONE = "09120000012"
    }
}
