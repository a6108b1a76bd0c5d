/*
 * Drives the call picker, in-call, retry-error and rating screens inside RootActivity, checking
 * the results against CallEndpoints. The first test calls through acceptedRide and the footer's
 * call button, then toggles mute and speaker. It leaves and re-enters the call by the strip, ends
 * it, and rates it five stars. The second test sets a driver phone through appWithRide and opens
 * the picker by id; without the microphone it hits the permission screen. It then sees a declined
 * call, a call cut by a one-second limit, the dial intent, and the unavailable state. tearDown
 * stops the ride events.
 */
package comm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.events.SocketEvent
import app.galdeto.passenger.R
import cab.snapp.passenger.activities.root.RootActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Calling the driver from the ride: the picker (opened by the driver-assigned footer's call
 * button; its error paths by its navigation id, as that button does) starts an in-app call, the stand-in driver answers, and the call is
 * muted, put on the speaker, ended and rated; a failed call offers to call again.
 */
@RunWith(RobolectricTestRunner::class)
class InAppCallTest {
    @get:Rule val standIn = StandInBackend()
    private val backend get() = standIn.backend
    /**
     * A getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * With micGranted true, RECORD_AUDIO is granted before the host is built, so the picker goes
     * straight to a call; with false the grant is left untouched.
     */
    private fun cabHost(micGranted: Boolean = true): RootActivity {
        if (micGranted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(RootActivity::class.java).setup().get()
    }

    /**
     * The current navigation destination's id, or null when there is none.
     */
    private val RootActivity.destination get() = navigationController!!.currentDestination?.id
    /**
     * Returns null when the view is missing, so polling conditions can call it before the screen
     * is up.
     */
    private fun RootActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun RootActivity.click(id: Int) = findViewById<View>(id).performClick()

    @After
    fun tearDown() = stopRideEvents()

    @Test
    fun theDriverIsCalledInTheAppMutedOnTheSpeakerAndTheCallRated() {
        // The grant comes before the ride, so the in-app button leads to a call and not to the
        // permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (activity, ride) = acceptedRide(backend)
        val component = appcomponent.AppComponentFactory.getAppComponent()!!
        activity.click(R.id.driver_assigned_footer_view_call_driver)
        awaitMainLooper { activity.findViewById<View>(R.id.call_picker_in_app_button)?.isEnabled == true }
        activity.click(R.id.call_picker_in_app_button)

        awaitMainLooper { activity.destination == R.id.inCallController }
        assertEquals("Driver $ride", activity.text(R.id.in_call_callee_name))
        // The stand-in driver answers; the state then shows the talk's clock.
        awaitMainLooper { activity.text(R.id.in_call_call_state_info)!!.matches(Regex("\\d\\d:\\d\\d")) }
        activity.click(R.id.in_call_mute_button)
        activity.click(R.id.in_call_speaker_button)
        val calls = component.inAppCallManager
        // Mute and speaker are read from the call manager's current call, where the screen's
        // clicks must land.
        awaitMainLooper { calls.current.muted && calls.current.speaker }
        // The speaker setting must reach the system AudioManager, and ending the call must turn it
        // off again.
        assertTrue((app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn)

        // Back from the call screen the call goes on: the cab's strip tells of it and leads back.
        val toolbar = activity.findViewById<ViewGroup>(R.id.in_call_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()
        // Leaving by the toolbar's first image button must keep the call going, with the main
        // screen showing the call strip that leads back to it.
        awaitMainLooper { activity.destination == R.id.mainController && activity.findViewById<View>(R.id.in_app_call_strip)?.isShown == true }
        assertTrue(activity.text(R.id.in_app_call_strip)!!.startsWith("In call"))
        activity.click(R.id.in_app_call_strip)
        awaitMainLooper { activity.destination == R.id.inCallController && activity.findViewById<View>(R.id.in_call_end_call_button) != null }

        activity.click(R.id.in_call_end_call_button)
        awaitMainLooper { activity.destination == R.id.callRateController }
        val signalling = CallEndpoints.of(backend)
        // single() also asserts that the whole flow placed exactly one call.
        val call = signalling.callIds().single()
        assertEquals("finished", signalling.state(call))
        // These are the passenger's signals, in order, for a call it began and then finished.
        assertEquals(listOf("begin", "trickle", "finish"), signalling.passengerSignals(call))
        assertFalse((app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn)
        // The ended call is kept as the call to rate until a rating is sent.
        assertEquals(call, calls.callToRate)

        // Child 4 is the fifth star, which is sent as 5.0.
        activity.findViewById<LinearLayout>(R.id.call_rate_star_bar).getChildAt(4).performClick()
        activity.click(R.id.call_rate_button)
        awaitMainLooper { activity.destination == R.id.mainController }
        assertEquals(listOf(call to 5.0), CommEndpoints.of(backend).callRatings().map { it.get("call_id").asString to it.get("rate").asDouble })
        // Sending the rating clears the call to rate.
        assertNull(calls.callToRate)
    }

    @Test
    fun aDeclinedOrTooLongCallOffersToCallAgainAndTheRestGoesByPhone() {
        val component = appWithRide(backend)
        // A second accepted event gives the driver a cellphone, which the phone fallback dials
        // later.
        component.rideDataManager.onEvent(SocketEvent().apply {
            eventType = "driver_accepted_ride"
            data = JsonObject().apply {
                addProperty("ride_id", RIDE)
                add("driver", JsonObject().apply { addProperty("driver_name", "Karim"); addProperty("cellphone", "+9647001112233") })
            }
        })
        // Without the microphone the picker asks for it first.
        val activity = cabHost(micGranted = false)
        // Here the picker is opened by its navigation id instead of from the footer.
        activity.navigationController!!.navigate(R.id.callPickerController)
        awaitMainLooper { activity.findViewById<View>(R.id.call_picker_in_app_button)?.isEnabled == true }
        activity.click(R.id.call_picker_in_app_button)
        awaitMainLooper { activity.destination == R.id.callPermissionController }
        // The test leaves the permission screen and then grants the microphone, so the next in-app
        // click starts a call.
        activity.navigationController!!.navigateUp()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val signalling = CallEndpoints.of(backend)
        // With the driver not answering, the call must end as rejected and the retry-error screen
        // must show a connection failure.
        signalling.setDriverAnswers(false)
        awaitMainLooper { activity.findViewById<View>(R.id.call_picker_in_app_button)?.isEnabled == true }
        activity.click(R.id.call_picker_in_app_button)
        awaitMainLooper { activity.destination == R.id.retryErrorController }
        assertEquals(activity.getString(R.string.call_error_connection_failed), activity.text(R.id.retry_error_call_state_info))
        assertEquals("rejected", signalling.state(signalling.callIds().single()))

        // Called again, the driver answers, but the server allows one second of talk.
        signalling.setDriverAnswers(true)
        // The limit is in milliseconds: 1000 allows one second of talk, which the error text shows
        // as "00:01".
        signalling.setMaxDuration(1000)
        // The call screen may come and go within one run of the looper: the destinations passed are recorded.
        val passed = mutableListOf<Int>()
        // Every destination is recorded, because polling only the current one could miss a call
        // screen that opened and closed within one looper run.
        activity.navigationController!!.addOnDestinationChangedListener { _, destination, _ -> passed += destination.id }
        activity.click(R.id.retry_error_recall_button)
        awaitMainLooper { activity.destination == R.id.retryErrorController && R.id.inCallController in passed }
        assertEquals("timed_out", signalling.state(signalling.callIds().last()))
        assertEquals(activity.getString(R.string.call_error_incall_timeout, "00:01", ""), activity.text(R.id.retry_error_call_state_info))
        // A call cut by the time limit leaves nothing to rate.
        assertNull(component.inAppCallManager.callToRate)

        // Going on by phone dials the driver.
        activity.click(R.id.retry_error_switch_call_button)
        // The switch button starts a dial intent holding the driver's cellphone as a tel: URI,
        // instead of placing the call itself.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+9647001112233", dial.dataString)

        // With calls switched off the picker tells that the driver can't take them.
        CommEndpoints.of(backend).setCallsAvailable(false)
        // With calls turned off at the backend, reopening the picker must show the
        // driver-unavailable error and keep the in-app button disabled.
        activity.navigationController!!.navigate(R.id.callPickerController)
        awaitMainLooper { activity.findViewById<View>(R.id.call_picker_error)?.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.call_picker_driver_unavailable_error), activity.text(R.id.call_picker_error))
        assertFalse(activity.findViewById<View>(R.id.call_picker_in_app_button).isEnabled)
    }
}
