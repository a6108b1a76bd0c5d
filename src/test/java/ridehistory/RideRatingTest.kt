/*
 * Tests the rating screen, opened directly through CabStart with a RideHistoryRatingData for a
 * seeded ride placed in the bundle under RATING_DATA_KEY. stars clicks the rating bar's nth child
 * counting from 1, and reasons lays out the reasons recycler and returns its CheckedTextView rows.
 * The backend's rating triple holds the stars, the reasons sent and the comment. The first test
 * gives two stars, picks the first reason, adds a comment, and checks the triple and the thanks
 * toast. The second test checks that a submit without stars sends nothing and that a ride rated
 * once keeps its first rating.
 */
package ridehistory

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import app.rating.empty.RideRatingInteractor
import cab.tallano.ride.history_api.RideHistoryRatingData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.addFinishedRide
import stubs.backend.rating
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Rating a finished ride: stars, the reasons they ask for and a comment, sent to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RideRatingTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    private val phone = "09120000013"

    /**
     * n counts from 1, so stars(cab, 2) clicks child 1.
     */
    private fun stars(cab: CabStart, n: Int) {
        (cab.view<ViewGroup>(R.id.ride_rating_bar)).getChildAt(n - 1).performClick()
        awaitMainLooper { true }
    }

    private fun reasons(cab: CabStart): List<CheckedTextView> {
        val list = cab.view<RecyclerView>(R.id.ride_rating_reasons_rv)
        // measure(0, 0) measures with unspecified specs of size 0, and the fixed 1000 by 2000
        // layout then creates the rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return views(list).filterIsInstance<CheckedTextView>()
    }

    private fun openForHistoryRide(cab: CabStart, rideId: String) = cab.open(R.id.rideRatingController,
        Bundle().apply { putParcelable(RideRatingInteractor.RATING_DATA_KEY, RideHistoryRatingData(rideId, 0)) })

    @Test
    fun aRideOfTheHistoryIsRatedWithStarsReasonsAndAComment() {
        val ride = backend.addFinishedRide(phone, "Karrada", "Mansour", 7_000)
        val cab = CabStart(backend, phone)
        openForHistoryRide(cab, ride)
        // The reasons come with the screen; stars given before they arrive show none yet.
        awaitMainLooper { stars(cab, 2); reasons(cab).isNotEmpty() }
        assertEquals(listOf("Late pickup", "Unsafe driving", "Unclean car"), reasons(cab).map { it.text.toString() })
        reasons(cab)[0].performClick()
        awaitMainLooper { true }
        assertEquals(true, reasons(cab)[0].isChecked)
        cab.view<EditText>(R.id.ride_rating_comment_et).setText("Waited ten minutes")
        cab.click(R.id.ride_rating_submit_btn)
        awaitMainLooper { backend.rating(ride).first != 0 }
        // Two stars, the first reason sent as 1, and the comment.
        assertEquals(Triple(2, listOf(1), "Waited ten minutes"), backend.rating(ride))
        awaitMainLooper { cab.nav.currentDestination!!.id == R.id.mainController }
        assertEquals("Thanks for your rating.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noStarsSendNothingAndARatedRideIsNotRatedAgain() {
        val ride = backend.addFinishedRide(phone, "Karrada", "Mansour", 7_000)
        val cab = CabStart(backend, phone)
        openForHistoryRide(cab, ride)
        // The button is enabled by hand so the click reaches the no-stars check.
        cab.view<View>(R.id.ride_rating_submit_btn).isEnabled = true
        cab.click(R.id.ride_rating_submit_btn)
        assertEquals("Choose how many stars the ride gets.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, backend.rating(ride).first)

        stars(cab, 4)
        cab.click(R.id.ride_rating_submit_btn)
        awaitMainLooper { cab.nav.currentDestination!!.id == R.id.mainController }
        // Reopening the same ride and giving one star must be refused, which leaves the rating at
        // four.
        openForHistoryRide(cab, ride)
        stars(cab, 1)
        cab.click(R.id.ride_rating_submit_btn)
        awaitMainLooper { ShadowToast.getTextOfLatestToast() == "This ride was rated before." }
        assertEquals(4, backend.rating(ride).first)
    }
}
