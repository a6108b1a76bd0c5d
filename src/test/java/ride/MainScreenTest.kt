/*
 * Opens the cab from the home without a route, then checks the header's passenger picker,
 * map-centre pin selection and the header's change once a driver takes the ride. Ride state is
 * read from the app component's rideDataManager. Backend behaviour is driven through
 * RideEndpoints. A second test opens the cab with a deep link and expects the router to land on
 * its destination.
 */
package ride

import android.view.View
import android.widget.TextView
import app.core.passenger.data.RideDataManager
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The cab's main screen as the super-app home opens it: it takes the home's service type, its
 * pins pick the origin and destination at the map's centre, its header picks who the ride is for,
 * and the header follows the ride's state (in the ride: the safety button instead).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun pinsPickTheRouteAndTheHeaderFollowsTheRide() {
        val activity = openCabFromHome(standIn.backend, PHONE, withRoute = false)
        val component = AppComponentFactory.getAppComponent()!!
        val ride = component.rideDataManager
        awaitMainLooper { activity.findViewById<View>(R.id.select_passenger_button) != null }
        // The service type was already set from the home before any interaction.
        assertNotNull(ride.serviceTypeModel)
        val forWho = activity.findViewById<TextView>(R.id.select_passenger_button)
        assertEquals(activity.getString(R.string.cab_main_header_for_myself), forWho.text.toString())

        forWho.performClick()
        awaitMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val others = ArrayList<View>()
        // Finds the "others" option in the dialog by its visible text.
        dialog.window!!.decorView.findViewsWithText(others, activity.getString(R.string.cab_main_header_others), View.FIND_VIEWS_WITH_TEXT)
        others.first().performClick()
        awaitMainLooper { forWho.text.toString() == activity.getString(R.string.cab_main_header_for_others) }


        // dragMainMap recentres the camera, and the selector then takes the exact centre, hence
        // the 1e-9 tolerance.
        dragMainMap(activity, 33.31, 44.36)
        activity.findViewById<View>(R.id.view_main_origin_selector).performClick()
        assertEquals(33.31, ride.originLatLng!!.latitude, 1e-9)
        // The destination selector appears only once an origin is set.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_main_destination_selector).visibility)
        dragMainMap(activity, 33.34, 44.40)
        activity.findViewById<View>(R.id.view_main_destination_selector).performClick()
        assertEquals(44.40, ride.destinationLatLng!!.longitude, 1e-9)

        // The ride is requested (as confirming a service type does) and a driver takes it.
        val driverSide = RideEndpoints.of(standIn.backend)
        driverSide.setDriverAcceptDelay(-1)
        component.cabRideDataManager
        try {
            activity.navigationController!!.navigate(R.id.requestRideWaitingController)
            awaitMainLooper { ride.currentState == RideDataManager.STATE_WAITING }
            // lastRideId returns the ride just requested for PHONE, which the driver side then
            // accepts.
            driverSide.acceptWaitingRide(driverSide.lastRideId(PHONE))
            awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
            // During the ride the header shows the safety button and hides the passenger picker.
            awaitMainLooper { activity.findViewById<View>(R.id.view_main_header_safety_button)?.visibility == View.VISIBLE }
            assertEquals(View.GONE, activity.findViewById<View>(R.id.select_passenger_button).visibility)
        } finally {
            // The ride data channel is stopped even when an assertion fails, so its events don't
            // carry into later tests.
            component.eventManager.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
        }
    }

    @Test
    fun aCabDeepLinkIsHandedToTheMainRouter() {
        val activity = openCabFromHome(standIn.backend, PHONE, withRoute = false, link = "rideapp://open/main/favorite")
        // The link's path leads the main router to this controller.
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.alriVioController }
    }

    private companion object {
        const val PHONE = "07701112233"
    }
}
