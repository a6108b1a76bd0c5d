package ride

import android.view.View
import android.widget.TextView
import app.core.passenger.data.RideDataManager
import app.galdeto.passenger.R
import mapmodule.MapModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMainLooper

/**
 * Moving the pickup (changeOriginController; no place in the first commit opens it): once a driver
 * takes the ride the pin may move within the circle the ride service allows, and the stand-in's
 * ride takes the new pickup; outside the circle, before a driver is assigned or once the driver has
 * arrived, the pickup stays.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeOriginTest : WaitingRideTest(PHONE) {
    private lateinit var ride: String

    @Before
    fun setUp() {
        ride = driverSide.lastRideId(PHONE)
    }

    private val submit get() = activity.findViewById<View>(R.id.view_change_origin_submit_button)
    private val pinLabel get() = activity.findViewById<TextView>(R.id.view_change_origin_pin_marker).text.toString()
    private val first = doubleArrayOf(33.3152, 44.3661)

    private fun openChangeOrigin() {
        activity.navigationController!!.navigate(R.id.changeOriginController)
        awaitMainLooper { submit != null }
    }

    private fun acceptAndOpen() {
        driverSide.acceptWaitingRide(ride)
        // The wait for a driver closes on the acceptance; the pickup is moved from the main screen it returns to.
        awaitMainLooper { component.rideDataManager.currentState == RideDataManager.STATE_ACCEPTED && destination == R.id.mainController }
        openChangeOrigin()
        // The service's circle is drawn and the camera fits it, centred on the first pickup.
        awaitMainLooper { submit.isEnabled }
    }

    private fun movePin(lat: Double, lng: Double) = MapModule.getInstance().changeCenter(R.id.view_change_origin_map, lat, lng, 16f)

    private fun shown(text: String): Boolean {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun aPinInsideTheAllowedCircleBecomesTheRidesPickup() {
        acceptAndOpen()
        movePin(33.3160, 44.3665)
        submit.performClick()
        awaitMainLooper { destination == R.id.mainController }
        assertArrayEquals(doubleArrayOf(33.3160, 44.3665), driverSide.origin(ride), 1e-9)
        assertEquals(33.3160, component.rideDataManager.originLatLng.latitude, 1e-9)
        assertEquals("33.31600, 44.36650", component.rideDataManager.originFormattedAddress)
        awaitMainLooper { shown("Pickup moved; your driver was told") }
    }

    @Test
    fun outsideTheCircleOrBeforeADriverIsAssignedThePickupCantBeSent() {
        // While waiting for a driver the service allows no move: the pin says so and submit stays off.
        openChangeOrigin()
        awaitMainLooper { pinLabel == activity.getString(R.string.outside_the_zone) }
        assertFalse(submit.isEnabled)
        activity.navigationController!!.popBackStack()

        acceptAndOpen()
        assertEquals("", pinLabel)
        movePin(33.3300, 44.3800)
        assertEquals(activity.getString(R.string.outside_the_zone), pinLabel)
        assertFalse(submit.isEnabled)
        submit.performClick()
        awaitMainLooper { true }
        assertEquals(R.id.changeOriginController, destination)
        assertArrayEquals(first, driverSide.origin(ride), 1e-9)
    }

    @Test
    fun onceTheDriverHasArrivedTheServiceRefusesAndTheScreenShowsWhy() {
        acceptAndOpen()
        driverSide.driverArrived(ride)
        movePin(33.3160, 44.3665)
        submit.performClick()
        awaitMainLooper { shown("the pickup can't move once the driver has arrived") }
        assertEquals(R.id.changeOriginController, destination)
        assertArrayEquals(first, driverSide.origin(ride), 1e-9)
    }

    private companion object {
        const val PHONE = "09120000091"
    }
}
