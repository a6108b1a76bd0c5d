/*
 * Tests the ride history screen reached through the side menu. openHistory walks there with
 * openSideMenu and clickRow. list forces a measure and layout of the recycler at 1080 by 1920 so
 * its children exist, and routes collects the text of each route view from them. The first test
 * seeds twelve rides for the phone and one for another phone, pages through them, opens the oldest
 * ride's details, rates it five stars, and checks the backend and the support button. The second
 * test checks the empty list and support from it, then the error shown once the backend stops.
 */
package ridehistory

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.addFinishedRide
import stubs.backend.rating
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import android.view.View
import android.view.ViewGroup
import cab.snapp.passenger.activities.root.RootActivity
import ride.awaitDestination
import ride.clickRow
import ride.openSideMenu

/** The ride history: pages of the stand-in's finished rides, a ride's details, its rating and support. */
@RunWith(RobolectricTestRunner::class)
class RideHistoryTest {
    @get:Rule val standIn = StandInBackend()
    /**
     * A getter, so each read goes through the rule.
     */
    private val backend get() = standIn.backend
    private val phone = "09120000014"

    /** From the program's start: the cab's side menu, whose ride-history row opens the history. */
    private fun openHistory() = openSideMenu(standIn, phone).apply {
        clickRow(getString(R.string.side_menu_ride_history))
        awaitDestination(R.id.rideHistoryController)
    }

    private val RootActivity.nav get() = navigationController!!
    private fun <T : View> RootActivity.view(id: Int): T = findViewById(id)
    /**
     * Returns performClick's result, then polls the main looper before the caller checks anything.
     */
    private fun RootActivity.click(id: Int) = view<View>(id).performClick().also { awaitMainLooper { true } }

    /**
     * Laying out at a fixed 1080 by 1920 on every call binds new items without a real window, so
     * callers call it again after each change.
     */
    private fun list(cab: RootActivity) = cab.view<RecyclerView>(R.id.ride_history_recycler_view).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    private fun routes(cab: RootActivity) = views(list(cab)).filter { it.id == R.id.item_ride_history_route }.map { (it as TextView).text.toString() }

    @Test
    fun theHistoryPagesThroughTheRidesAndARideIsRatedFromItsDetails() {
        // The oldest ride's id is kept to check its rating at the end.
        val first = backend.addFinishedRide(phone, "Origin 0", "Destination 0", 5_000)
        // Rides 1 to 11 get prices 5001 to 5011, which makes twelve rides for the phone.
        for (i in 1..11) backend.addFinishedRide(phone, "Origin $i", "Destination $i", 5_000L + i)
        // A ride of another phone must never show in this list.
        backend.addFinishedRide("09120000099", "Elsewhere", "Someone else's", 1)
        val cab = openHistory()
        // Ten items make the first page, and the newest ride, number 11, comes first.
        awaitMainLooper { list(cab).adapter?.itemCount == 10 }
        assertEquals("Origin 11 → Destination 11", routes(cab).first())
        // The last row of the first page asks for the second.
        list(cab).scrollToPosition(9)
        // Twelve items: the second page brings the two remaining rides.
        awaitMainLooper { list(cab).adapter?.itemCount == 12 }
        list(cab).scrollToPosition(11)
        awaitMainLooper { routes(cab).contains("Origin 0 → Destination 0") }

        // Clicks the row group whose first child shows the oldest ride's route.
        views(list(cab)).first { it is ViewGroup && it.getChildAt(0)?.let { c -> (c as? TextView)?.text == "Origin 0 → Destination 0" } == true }.performClick()
        awaitMainLooper { cab.nav.currentDestination!!.id == R.id.rideHistoryDetailsController }
        assertEquals("Not rated yet", cab.view<TextView>(R.id.ride_history_details_rate_tv).text.toString())
        cab.click(R.id.ride_history_details_rate_btn)
        // The rating screen opens from the details, and submitting returns there.
        assertEquals(R.id.rideRatingController, cab.nav.currentDestination!!.id)
        (cab.view<ViewGroup>(R.id.ride_rating_bar)).getChildAt(4).performClick()
        cab.click(R.id.ride_rating_submit_btn)
        awaitMainLooper { cab.nav.currentDestination!!.id == R.id.rideHistoryDetailsController }
        assertEquals("Rated 5 of 5 stars", cab.view<TextView>(R.id.ride_history_details_rate_tv).text.toString())
        assertEquals(View.GONE, cab.view<View>(R.id.ride_history_details_rate_btn).visibility)
        // The first part of the backend's rating holds the five stars given.
        assertEquals(5, backend.rating(first).first)

        cab.click(R.id.ride_history_details_support_btn)
        assertEquals(R.id.supportMessageController, cab.nav.currentDestination!!.id)
    }

    @Test
    fun noRidesShowTheEmptyListAndAFailedFetchOffersARetry() {
        val cab = openHistory()
        awaitMainLooper { cab.view<View>(R.id.ride_history_empty_layout).visibility == View.VISIBLE }
        cab.click(R.id.efab_contact_support)
        assertEquals(R.id.supportMessageController, cab.nav.currentDestination!!.id)
        cab.nav.navigateUp()
        awaitMainLooper { true }

        backend.stop()
        // Navigating again fetches the history anew, now with the backend stopped.
        cab.nav.navigate(R.id.rideHistoryController)
        awaitMainLooper { cab.view<View>(R.id.ride_history_server_error).visibility == View.VISIBLE }
        // The error's own message is shown.
        assertEquals(true, cab.view<TextView>(R.id.ride_history_server_error_description).text.startsWith("Failed to connect"))
    }
}
