/*
 * Runs the change-destination screen under Robolectric from an accepted ride, against a backend
 * with a broker. Every test calls openInRide first. It signs in through the cab flow, requests a
 * ride, accepts it from the driver side while the main looper is held, waits for the main screen
 * in the accepted state and opens the screen from the driver-assigned footer. There are two wait
 * helpers: awaitOffTheMainLooper sleeps in real time while other threads work, and runClockUntil
 * advances the main looper's clock. The map and camera getters look up the map again on each
 * access.
 */
package map

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.galdeto.passenger.R
import app.core.passenger.data.RideDataManager
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationPriceDialog
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ride.openCabFromHome
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.mapIn
import testsupport.pickFromSearch
import testsupport.signIn
import java.time.Duration

/**
 * Change destination in a ride, from the cab host with a driver on the way: the pin moved on the
 * map is priced by the stand-in and asked of the driver; a pin in a place's area offers its gates.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeDestinationTest {
    /**
     * A backend with a broker, which openInRide needs for the driver's acceptance to reach the
     * app.
     */
    @get:Rule val standIn = StandInBackend(withBroker = true)
    /**
     * A getter, so RideEndpoints.of is called on each use and always follows the current rule's
     * backend.
     */
    private val driverSide get() = RideEndpoints.of(standIn.backend)
    private lateinit var activity: RootActivity
    /**
     * Null until the screen's map parent exists, so callers use !! or ?. accordingly.
     */
    private val map get() = mapIn(activity, R.id.view_change_destination_map_parent)
    private val camera get() = map!!.cameraPosition

    /**
     * Returns the ride id the driver side assigned, which the first test uses to read and compare
     * the ride's price.
     */
    private fun openInRide(phone: String): String {
        activity = openCabFromHome(standIn.backend, phone)
        // The accept delay is set before the request goes out; the ride is then accepted
        // explicitly with acceptWaitingRide.
        driverSide.setDriverAcceptDelay(-1)
        val rides = AppComponentFactory.getAppComponent()!!.rideDataManager
        var answered = false
        rides.requestRide().subscribe { answered = true }
        // The driver takes the ride before the app runs the request's answer (held on the main looper): the
        // acceptance comes on the broker's thread, and the late answer must not put the ride back to waiting.
        awaitOffTheMainLooper { driverSide.lastRideId(phone) != null }
        // Read again after the wait, which has already shown it is not null.
        val ride = driverSide.lastRideId(phone)
        driverSide.acceptWaitingRide(ride)
        // Waiting here before the main looper is idled sets up the order under test: the ride is
        // accepted first and the request's answer comes second.
        awaitOffTheMainLooper { rides.currentState == RideDataManager.STATE_ACCEPTED }
        // Only now does the main looper run and deliver the held answer after STATE_ACCEPTED; the
        // next wait checks that the state survived it.
        awaitMainLooper { answered }
        // The driver's acceptance reaches the app, whose wait screen closes onto the cab's main screen (once
        // seen: the ride may move on while the looper runs on).
        var accepted = false
        awaitMainLooper {
            // && binds tighter than ||, so this reads accepted || (on mainController &&
            // STATE_ACCEPTED), and the flag stays true once both have held together.
            accepted = accepted || activity.navigationController!!.currentDestination?.id == R.id.mainController &&
                AppComponentFactory.getAppComponent()!!.rideDataManager.currentState == RideDataManager.STATE_ACCEPTED
            accepted
        }
        // The driver-assigned footer's change-destination button opens the screen.
        awaitMainLooper { activity.findViewById<View>(R.id.view_driver_assigned_footer_change_destination_button) != null }
        activity.findViewById<View>(R.id.view_driver_assigned_footer_change_destination_button).performClick()
        // The submit button appearing is the sign that the change-destination screen has opened.
        awaitMainLooper { activity.findViewById<View>(R.id.view_change_destination_submit_btn) != null }
        return ride
    }

    /**
     * Spins in real time, sleeping 20 ms at a time for up to 30 s, and never touches the main
     * looper. If the condition is still false at the end, the final assert fails the test with
     * "timed out".
     */
    private fun awaitOffTheMainLooper(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("timed out", done())
    }

    /**
     * Advances the looper clock in 100 ms steps until the condition holds or 10 s of real time
     * pass. Unlike awaitOffTheMainLooper it never fails by itself, so callers assert afterwards.
     */
    private fun runClockUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theMovedPinIsPricedAndTheDriverTakesTheNewDestination() {
        val ride = openInRide("09120000041")
        // The price before the move, kept to show that the new price differs from it.
        val oldPrice = driverSide.price(ride)
        map!!.dragTo(33.3600, 44.4300)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.view_change_destination_submit_btn).performClick()

        val sheet = ShadowDialog.getLatestDialog() as ChangeDestinationPriceDialog
        awaitMainLooper { sheet.priceReady }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Read only after two more seconds of looper time, and it must parse as a Double.
        val shown = sheet.priceCountingTv.text.toString().toDouble()
        assertTrue(shown > 0 && shown != oldPrice)

        driverSide.setDriverAcceptDelay(0)
        sheet.submitBtn.performClick()
        // Exact Double equality: the driver side's price must become exactly the number the sheet
        // showed.
        awaitMainLooper { driverSide.price(ride) == shown }
        // The driver may take the change before the app has the submit's answer, which tells the driver.
        awaitMainLooper { ShadowDialog.getLatestDialog() is ChangeDestinationStatusDialog }
    }

    @Test
    fun aPinInAPlacesAreaOffersItsGatesAndThePickedGateMovesThePin() {
        openInRide("09120000042")
        // Waits until the screen's map has settled at zoom 13 before the input bar is read.
        runClockUntil { map?.cameraPosition?.zoom == 13f }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val input = activity.findViewById<TextView>(R.id.view_change_destination_inputbar_button)
        // Before any drag, the bar shows the pin as latitude and longitude with five decimals
        // each.
        awaitMainLooper { input.text.toString() == "33.34000, 44.40000" }
        // A point inside the Azadi Tower area, which brings up the gate selector.
        map!!.dragTo(35.6985, 51.3383)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val gates = activity.findViewById<NumberPicker>(R.id.view_change_destination_gateway_selector)
        awaitMainLooper { gates.displayedValues != null }

        assertEquals(listOf("Azadi Tower South gate", "Azadi Tower East gate", "Azadi Tower North gate", "Azadi Tower West gate"),
            gates.displayedValues.toList())
        assertEquals("Azadi Tower", input.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The camera ends at 35.6967, south of the dragged 35.6985, with the longitude 51.3380 for
        // the pin.
        assertEquals(35.6967, camera.target.latitude, 1e-9)
        assertEquals(51.3380, camera.target.longitude, 1e-9)

        // Calls the listener directly to go from index 0 to index 2, the North gate in the list
        // above.
        shadowOf(gates).onValueChangeListener.onValueChange(gates, 0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The North gate moves the camera to 35.7027, north of the earlier 35.6967, with the
        // longitude unchanged.
        assertEquals(35.7027, camera.target.latitude, 1e-9)
        assertEquals(51.3380, camera.target.longitude, 1e-9)
    }

    @Test
    fun myLocationWithoutThePermissionOffersTheAppSettings() {
        openInRide("09120000043")
        // No location permission is granted in this test, so the my-location button shows the
        // permission dialog.
        activity.findViewById<View>(R.id.view_change_destination_my_location_fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        awaitMainLooper { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.home_no_location_permission_description),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button starts an activity with the app-details settings action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aFrequentPointTappedIsPricedAsTheNewDestination() {
        // On an earlier visit the passenger picked Milad Tower in search: the stand-in counts it a frequent point.
        signIn(standIn.backend, "09120000045")
        var picked = false
        AppComponentFactory.getAppComponent()!!.searchDataLayer.getPlaceDetails("p2", "en").subscribe { picked = true }
        // Done before openInRide, so the frequent point already exists when the screen loads.
        awaitMainLooper { picked }
        openInRide("09120000045")
        val item = activity.findViewById<TextView>(R.id.view_change_destination_frequent_point_item1)
        awaitMainLooper { item.isShown && item.text.toString() == "Milad Tower" }
        // Tapping the frequent point opens the price sheet directly, without the submit button.
        item.performClick()

        val sheet = ShadowDialog.getLatestDialog() as ChangeDestinationPriceDialog
        awaitMainLooper { sheet.priceReady }
        // An exact match on the camera latitude ends the clock run; the assert that follows checks
        // the longitude.
        runClockUntil { map?.cameraPosition?.target?.latitude == 35.7448 }
        assertEquals(51.3753, camera.target.longitude, 1e-9)
    }

    @Test
    fun aPlaceFoundInSearchBecomesThePinOfTheNewDestination() {
        openInRide("09120000044")
        runClockUntil { map?.cameraPosition?.zoom == 13f }
        // Searches for "milad" from the screen's input bar and picks the result.
        pickFromSearch(activity, activity.findViewById(R.id.view_change_destination_inputbar_button), "milad")

        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.changeDestinationController }
        runClockUntil { map?.cameraPosition?.target?.latitude == 35.7448 }
        // After the pick the bar shows the place's address, not its title.
        assertEquals("Hemmat Highway, Tehran", activity.findViewById<TextView>(R.id.view_change_destination_inputbar_button).text.toString())
    }

    @Test
    fun aSecondPlaceFoundInSearchReplacesTheFirst() {
        openInRide("09120000045")
        runClockUntil { map?.cameraPosition?.zoom == 13f }
        pickFromSearch(activity, activity.findViewById(R.id.view_change_destination_inputbar_button), "milad")
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.changeDestinationController }
        runClockUntil { map?.cameraPosition?.target?.latitude == 35.7448 }

        pickFromSearch(activity, activity.findViewById(R.id.view_change_destination_inputbar_button), "tajrish")
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.changeDestinationController }
        // The second pick moves the camera from 35.7448 to 35.8045, and the bar shows the new
        // place's address.
        runClockUntil { map?.cameraPosition?.target?.latitude == 35.8045 }
        assertEquals("Tajrish Square, Tehran", activity.findViewById<TextView>(R.id.view_change_destination_inputbar_button).text.toString())
    }
}
