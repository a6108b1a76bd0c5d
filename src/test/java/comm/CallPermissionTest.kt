/*
 * Drives the call-permission screen inside RootActivity after appWithRide has set up the ride. The
 * screen is reached by navigating straight to its id. Its enable button must request RECORD_AUDIO
 * and nothing else. After the grant, a pause and resume must bring the host back to the main
 * screen, with the grant stored in that screen's saved state.
 */
package comm

import android.Manifest
import android.view.View
import app.galdeto.passenger.R
import cab.snapp.passenger.activities.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.CallPermissionInteractor
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The microphone for in-app calls: asked from the screen, and once granted the screen before it is told. */
@RunWith(RobolectricTestRunner::class)
class CallPermissionTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theMicrophoneIsAskedAndTheGrantIsHandedBack() {
        appWithRide(standIn.backend)
        val host = Robolectric.buildActivity(RootActivity::class.java).setup()
        val activity = host.get()
        activity.navigationController!!.navigate(R.id.callPermissionController)
        // The button may not exist right after navigate, so the test polls the main looper until
        // it does.
        awaitMainLooper { activity.findViewById<View>(R.id.call_permission_enable_button) != null }

        activity.findViewById<View>(R.id.call_permission_enable_button).performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // The passenger allows it in the system's question, then the app comes back.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The grant is made while the screen is shown, and the pause and resume cycle lets the
        // screen see it on return, as after the system's permission question.
        host.pause().resume()
        awaitMainLooper { activity.navigationController!!.currentDestination?.id == R.id.mainController }
        // The result is read from the main screen's back-stack entry under the interactor's key,
        // which is how the earlier screen learns of the grant.
        assertEquals(true, activity.navigationController!!.currentBackStackEntry!!.savedStateHandle
            .get<Boolean>(CallPermissionInteractor.KEY_MIC_PERMISSION_GRANTED))
    }
}
