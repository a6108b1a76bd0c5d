package ride

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.pickFromSearch

/**
 * The main footer of the cab the home opened: its input bar searches a place; its submit takes the point under the pin as the
 * origin (a picked place moves the map there), then its second step takes the destination, and the ride moves on to the service types
 * once, however often the search was opened.
 */
@RunWith(RobolectricTestRunner::class)
class MainFooterTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun submitPicksOriginThenDestination() {
        val activity = openCabFromHome(standIn.backend, "07702223344", withRoute = false)
        val ride = AppComponentFactory.getAppComponent()!!.rideDataManager
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn)?.isShown == true }

        // The input bar opens the search; the map moves to the picked place, whose area's name shows in the bar.
        pickFromSearch(activity, activity.findViewById(R.id.view_main_footer_step1_origin_button), "milad")
        awaitMainLooper { activity.findViewById<TextView>(R.id.view_main_footer_step1_origin_button)?.text.toString() == "Milad Tower" }
        assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
        // The picked place moved the map (to the place, or the gate of its area nearest to it): submit takes it.
        val picked = mainMap(activity).cameraPosition.target
        assertEquals(35.7448, picked.latitude, 0.004)
        activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn).performClick()
        // The footer turns to the destination a moment after the origin is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).isShown }
        assertEquals(1, ride.currentState)
        assertEquals(picked.latitude, ride.originLatLng!!.latitude, 1e-9)

        // The second step's input bar opens the search too, whose picked place shows in the bar.
        pickFromSearch(activity, activity.findViewById(R.id.view_main_footer_step2_destination_input), "milad")
        awaitMainLooper { activity.findViewById<TextView>(R.id.view_main_footer_step2_destination_input)?.text.toString() == "Hemmat Highway, Tehran" }
        assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
        // The passenger drags the map: submit takes the point under the pin.
        dragMainMap(activity, 33.36, 44.42)
        activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).performClick()
        awaitMainLooper { ride.currentState == 2 }
        assertEquals(44.42, ride.destinationLatLng!!.longitude, 1e-9)
        assertEquals(picked.longitude, ride.originLatLng!!.longitude, 1e-9)
        // The footer's delay runs out once (each return from the search left no second subscriber): the service types open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMainLooper { activity.findViewById<View>(R.id.view_cab_service_type_action_button)?.isShown == true }
    }
}
