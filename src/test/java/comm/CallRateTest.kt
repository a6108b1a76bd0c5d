/*
 * Opens the call-rate screen with the call id "call-7" as its argument. The rate button must start
 * disabled until a star is chosen. After the fourth star and the rate button are clicked, the
 * backend must hold exactly one rating. That rating carries the ride id set by appWithRide, the
 * call id and 4.0, and the screen returns to main.
 */
package comm

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.galdeto.passenger.R
import callrate.CallRateInteractor
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** Rating an in-app call: the button waits for a star, then the rating of the ride's call is sent and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CallRateTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun fourStarsAreSentForTheRidesCall() {
        appWithRide(standIn.backend)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.navigationController!!.navigate(R.id.callRateController, Bundle().apply { putString(CallRateInteractor.ARG_CALL_ID, "call-7") })
        awaitMainLooper { activity.findViewById<View>(R.id.call_rate_button) != null }
        val rate = activity.findViewById<View>(R.id.call_rate_button)
        assertFalse(rate.isEnabled)

        // Child index 3 of the star bar is the fourth star, which must produce a rate of 4.0.
        activity.findViewById<LinearLayout>(R.id.call_rate_star_bar).getChildAt(3).performClick()
        rate.performClick()
        val ratings = CommEndpoints.of(standIn.backend)
        // Waiting for the main screen first gives the send time to reach the backend before the
        // ratings are read.
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
        // The ride id is not passed to the screen; it comes from the accepted-ride event that
        // appWithRide delivered.
        assertEquals(listOf(Triple(RIDE, "call-7", 4.0)), ratings.callRatings().map {
            Triple(it.get("ride_id").asString, it.get("call_id").asString, it.get("rate").asDouble)
        })
    }
}
