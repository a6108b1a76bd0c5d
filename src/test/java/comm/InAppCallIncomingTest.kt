package comm

import android.Manifest
import android.view.View
import android.widget.TextView
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.CallEndpoints
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/**
 * The driver calls in the app: the call's first signal comes among the passenger's real-time
 * events, the cab's main screen opens the incoming call, and the passenger answers (then leaves
 * the rating) or declines.
 */
@RunWith(RobolectricTestRunner::class)
class InAppCallIncomingTest {
    @get:Rule val standIn = StandInBackend(withBroker = true)

    @After
    fun tearDown() {
        AppComponentFactory.getAppComponent()?.eventManager?.stop(CHANNEL)
    }

    @Test
    fun theDriversCallRingsAndIsAnsweredOrDeclined() {
        val component = appWithRide(standIn.backend)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The ride's real-time events, as the ride starts them.
        component.configDataManager.fetchAndRefreshConfig().blockingFirst()
        // An event queued before the broker's subscription holds comes by the poll made once it holds; the
        // driver's ring, which polling doesn't carry, goes only after that.
        val subscribed = java.util.concurrent.atomic.AtomicBoolean()
        component.eventManager.observable.subscribe { if (it.eventType == "driver_accepted_ride") subscribed.set(true) }
        standIn.backend.pushEvent(PHONE, "driver_accepted_ride", com.google.gson.JsonObject().apply { addProperty("ride_id", RIDE) })
        component.eventManager.init()
        component.eventManager.start(CHANNEL)
        awaitMainLooper { subscribed.get() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val navigation = activity.navigationController!!
        awaitMainLooper { navigation.currentDestination?.id == R.id.mainController }

        val signalling = CallEndpoints.of(standIn.backend)
        val first = signalling.ringPassenger(PHONE, RIDE, "Karim")
        awaitMainLooper { navigation.currentDestination?.id == R.id.incomingCallController }
        assertEquals("Karim", activity.findViewById<TextView>(R.id.incoming_call_callee_name).text.toString())
        activity.findViewById<View>(R.id.incoming_call_answer_button).performClick()
        awaitMainLooper { navigation.currentDestination?.id == R.id.inCallController }
        awaitMainLooper { signalling.state(first) == "connected" }
        assertEquals(listOf("begin-ack", "accept", "trickle"), signalling.passengerSignals(first))

        signalling.driverHangsUp(first)
        awaitMainLooper { navigation.currentDestination?.id == R.id.callRateController }
        // Leaving the rating: nothing is sent and the call is not asked about again.
        activity.onBackPressed()
        awaitMainLooper { navigation.currentDestination?.id == R.id.mainController }
        assertNull(component.inAppCallManager.callToRate)
        assertTrue(CommEndpoints.of(standIn.backend).callRatings().isEmpty())

        val second = signalling.ringPassenger(PHONE, RIDE, "Karim")
        awaitMainLooper { navigation.currentDestination?.id == R.id.incomingCallController }
        activity.findViewById<View>(R.id.incoming_call_reject_button).performClick()
        awaitMainLooper { signalling.state(second) == "rejected" && navigation.currentDestination?.id == R.id.mainController }
    }

    private companion object {
        const val CHANNEL = "passenger"
    }
}
