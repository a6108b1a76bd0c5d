package ride

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import appcomponent.AppComponent
import appcomponent.AppComponentFactory
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.core.data.model.requests.RideOptionRequest
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import cab.snapp.passenger.options_impl.data.BalyNetworkRideOptionsApiService
import cab.snapp.passenger.options_impl.data.BalyNetworkRideOptionsApiServiceImp
import extensions.formatDouble
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import mapmodule.MapModule
import stubs.backend.RideEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The ride options editor where the program opens it: in a ride, from the driver-assigned footer's
 * options button (the ride requested from the service-type footer, whose picked type enables the
 * options), it edits the current ride at the stand-in, the price following each change; before a
 * ride, from the service-type footer's options button, it prices the chosen route and applies nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RideOptionsTest {
    @get:Rule val standIn = StandInBackend()
    private val driverSide get() = RideEndpoints.of(standIn.backend)
    /**
     * Lazy, so the network client is only built when a test reads options back, after setUp has
     * run.
     */
    private val api by lazy { BalyNetworkRideOptionsApiServiceImp(BalyNetwork.create(BalyNetworkRideOptionsApiService::class.java)) }
    private lateinit var component: AppComponent
    private lateinit var activity: RootActivity

    @Before
    fun setUp() {
        activity = openServiceTypes(standIn, PHONE)
        component = AppComponentFactory.getAppComponent()!!
        driverSide.setDriverAcceptDelay(-1)
        // The value is discarded; reading the manager is what gets the ride's events running, and
        // tearDown stops their channel.
        component.cabRideDataManager
    }

    @After
    fun tearDown() {
        component.eventManager.stop(CabRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID)
    }

    private val destination get() = activity.navigationController!!.currentDestination?.id
    private val list get() = activity.findViewById<RecyclerView>(R.id.view_ride_options_rv)
    /**
     * Yields "" while the price view is absent or empty, so the waits can compare against it at
     * any time.
     */
    private val price get() = activity.findViewById<TextView?>(R.id.cab_ride_option_counting_price_tv)?.text?.toString().orEmpty()

    /** The footer's options button ([button]) opens the options, once they are priced. */
    private fun openOptions(button: Int = R.id.view_driver_assigned_footer_options_button) {
        activity.findViewById<View>(button).performClick()
        // The wait needs exactly 4 option rows and a shown price; if the list changes size, this
        // wait never ends.
        awaitMainLooper { destination == R.id.rideOptionsController && (list?.adapter?.itemCount ?: 0) == 4 && price.isNotEmpty() }
    }

    /** The route the main footer picked, for the service type [type]. */
    private fun route(type: Int) = component.rideDataManager.let {
        // Built from the origin and destination held by the ride data manager, so both pre-ride
        // pricing and in-ride reads use the route the footer picked.
        RideOptionRequest(type, RideOptionPoint(it.originLatLng.latitude, it.originLatLng.longitude),
            RideOptionPoint(it.destinationLatLng.latitude, it.destinationLatLng.longitude))
    }

    /** The service-type footer's confirm requests the ride and the stand-in's driver takes it: its id. */
    private fun startRide(): String {
        activity.findViewById<View>(R.id.view_cab_service_type_action_button).performClick()
        awaitMainLooper { driverSide.lastRideId(PHONE) != null }
        val id = driverSide.lastRideId(PHONE)
        driverSide.acceptWaitingRide(id)
        // Matching rideId ties the shown driver-assigned footer to this ride and not to an earlier
        // one.
        awaitMainLooper { destination == R.id.mainController && component.rideDataManager.rideId == id &&
            activity.findViewById<View>(R.id.view_driver_assigned_footer_options_button)?.isShown == true }
        return id
    }

    private fun applied(id: String) =
        runBlocking { (api.fetchInRideOptions(id, route(component.rideDataManager.serviceType)) as NetworkResult.Success).value }

    @Test
    fun roundTripInTheRideIsPricedAndApplied() {
        val id = startRide()
        openOptions()
        val base = price
        (list.layoutManager!!.findViewByPosition(0) as CompoundButton).performClick()
        // Waiting for a changed price means toggling row 0 must alter the price, or the test hangs
        // here.
        awaitMainLooper { price != base && price.isNotEmpty() }
        val withRoundTrip = price

        activity.findViewById<View>(R.id.cab_ride_option_confirm_btn).performClick()
        awaitMainLooper { destination == R.id.mainController }
        val applied = applied(id)
        assertEquals(withRoundTrip, applied.totalPrice.formatDouble())
        // Row 0 is the option stored under round_trip, and its value is read as a boolean.
        assertEquals(true, applied.options!!.single { it.name == "round_trip" }.value!!.asBoolean)
    }

    @Test
    fun aPriceThatCantBeHadOffersRetryAndBlocksConfirm() {
        startRide()
        openOptions()
        // Stopping the backend after the list is priced makes the repricing triggered by the
        // toggle fail.
        standIn.backend.stop()
        (list.layoutManager!!.findViewByPosition(0) as CompoundButton).performClick()
        val retry = activity.findViewById<View>(R.id.cab_ride_option_calculate_price_retry_btn)
        awaitMainLooper { retry.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cab_ride_option_counting_price_tv).visibility)
        assertFalse(activity.findViewById<View>(R.id.cab_ride_option_confirm_btn).isEnabled)
    }

    private val secondDestinationMap = R.id.view_second_destination_map_parent
    /** The location cell (brought into the list's view first), or null until it is laid out. */
    private fun locationCell(): View? = list?.layoutManager?.findViewByPosition(2) ?: null.also { list?.scrollToPosition(2) }

    /** From the location cell to the second destination's map, its pin then moved to [lat], [lng]. */
    private fun pinSecondDestination(lat: Double, lng: Double) {
        // On its first call locationCell returns null and scrolls to row 2; the wait polls until
        // that row is laid out.
        awaitMainLooper { locationCell() != null }
        locationCell()!!.performClick()
        awaitMainLooper { destination == R.id.secondDestinationController && activity.findViewById<View>(R.id.view_second_destination_confirm_button)?.isEnabled == true }
        // Moves the second-destination map's centre, which is where the pin sits, at zoom 16.
        MapModule.getInstance().changeCenter(secondDestinationMap, lat, lng, 16f)
    }

    private fun secondDestinationOf(id: String) = applied(id).options!!.single { it.name == "second_destination" }.value!!.asJsonObject

    @Test
    fun secondDestinationIsPinnedPricedAndApplied() {
        val id = startRide()
        openOptions()
        val base = price
        pinSecondDestination(33.3900, 44.4600)
        val address = activity.findViewById<TextView>(R.id.view_second_destination_address)
        // The address shows the pin's coordinates to five decimals, e.g. 33.3900 becomes
        // "33.39000".
        awaitMainLooper { address.text.toString() == "33.39000, 44.46000" }
        activity.findViewById<View>(R.id.view_second_destination_confirm_button).performClick()
        // Back on the options screen, the price must have changed and the location cell must show
        // the pinned address.
        awaitMainLooper { destination == R.id.rideOptionsController && price != base && price.isNotEmpty() &&
            locationCell()?.findViewsWithText("33.39000, 44.46000") == true }
        val withSecond = price

        activity.findViewById<View>(R.id.cab_ride_option_confirm_btn).performClick()
        awaitMainLooper { destination == R.id.mainController }
        assertEquals(withSecond, applied(id).totalPrice.formatDouble())
        assertEquals(33.39, secondDestinationOf(id).get("lat").asDouble, 1e-9)
        assertEquals(44.46, secondDestinationOf(id).get("lng").asDouble, 1e-9)
    }

    @Test
    fun aPinInAnAreaWithGatesTakesTheChosenGate() {
        val id = startRide()
        openOptions()
        pinSecondDestination(35.7448, 51.3753)
        // The pinned point falls in an area with 4 gates listed.
        awaitMainLooper { (activity.findViewById<RecyclerView>(R.id.view_area_gateway_gates_list)?.adapter?.itemCount ?: 0) == 4 }
        val gates = activity.findViewById<RecyclerView>(R.id.view_area_gateway_gates_list)
        // Gate row 1 is the east gate that the location cell then names.
        gates.layoutManager!!.findViewByPosition(1)!!.performClick()
        activity.findViewById<View>(R.id.view_area_gateway_confirm_button).performClick()
        awaitMainLooper { destination == R.id.rideOptionsController && locationCell()?.findViewsWithText("Milad Tower East gate") == true }

        activity.findViewById<View>(R.id.cab_ride_option_confirm_btn).performClick()
        awaitMainLooper { destination == R.id.mainController }
        // The east gate stands in the middle of the east side of the tower's area (0.003° from its centre).
        assertEquals(35.7448, secondDestinationOf(id).get("lat").asDouble, 1e-9)
        // The gate lies 0.003° east of the pin, so the stored longitude is 51.3753 + 0.003 =
        // 51.3783, with the latitude unchanged.
        assertEquals(51.3753 + 0.003, secondDestinationOf(id).get("lng").asDouble, 1e-9)
    }

    /**
     * Shortcut for "any descendant shows [text]"; it returns false when no view matches.
     */
    private fun View.findViewsWithText(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun beforeARideTheRouteIsPricedAndConfirmOnlyCloses() {
        // Waits until service type 1, the one route(1) prices below, is the pick.
        awaitMainLooper { component.rideDataManager.serviceTypeModel?.serviceType == 1 }
        openOptions(R.id.view_cab_service_type_options_button_container)
        val offer = runBlocking { (api.fetchRideOptions(route(1)) as NetworkResult.Success).value }
        assertEquals(offer.totalPrice.formatDouble(), price)

        activity.findViewById<View>(R.id.cab_ride_option_confirm_btn).performClick()
        awaitMainLooper { destination == R.id.mainController }
        // No ride id after confirming shows that the options screen requested no ride.
        assertNull(component.rideDataManager.rideId)
    }

    private companion object {
        const val PHONE = "09120000077"
    }
}
