package ride

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import mapmodule.MapModule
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
 * origin, then its second step takes the destination, and the ride moves on to the service types.
 */
@RunWith(RobolectricTestRunner::class)
class MainFooterTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun submitPicksOriginThenDestination() {
        val activity = openCabFromHome(standIn.backend, "07702223344", withRoute = false)
        val ride = AppComponentFactory.getAppComponent()!!.rideDataManager
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn)?.isShown == true }

        // Each step's input bar opens the search, whose picked place shows in the bar.
        fun searchFrom(bar: Int) {
            pickFromSearch(activity, activity.findViewById(bar), "milad")
            awaitMainLooper { activity.findViewById<TextView>(bar)?.text.toString() == "Hemmat Highway, Tehran" }
            assertEquals(R.id.mainController, activity.navigationController!!.currentDestination?.id)
        }
        searchFrom(R.id.view_main_footer_step1_origin_button)

        MapModule.getInstance().changeCenter(R.id.view_main_map_fragment, 33.30, 44.35, 16f)
        activity.findViewById<View>(R.id.view_main_footer_step1_origin_submit_btn).performClick()
        // The footer turns to the destination a moment after the origin is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMainLooper { activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).isShown }
        assertEquals(1, ride.currentState)
        assertEquals(33.30, ride.originLatLng!!.latitude, 1e-9)

        searchFrom(R.id.view_main_footer_step2_destination_input)
        MapModule.getInstance().changeCenter(R.id.view_main_map_fragment, 33.36, 44.42, 16f)
        activity.findViewById<View>(R.id.view_main_footer_step2_destination_submit_btn).performClick()
        awaitMainLooper { ride.currentState == 2 }
        assertEquals(44.42, ride.destinationLatLng!!.longitude, 1e-9)
        assertEquals(44.35, ride.originLatLng!!.longitude, 1e-9)
    }
}
