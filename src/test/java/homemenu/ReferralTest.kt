package homemenu

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.galdeto.passenger.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.awaitDestination
import ride.openCabFromHome
import org.robolectric.shadows.ShadowLooper
import stubs.backend.HomeMenuEndpoints
import testsupport.StandInBackend
import java.util.concurrent.TimeUnit

/**
 * The cab's referral screen as the deep link open/main/referral opens it (handed to the launcher, it reaches the cab from the home): the config's referral
 * text and the passenger's code; the code copies, and the share button shares text, link and code.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theReferralScreenShowsCopiesAndSharesThePassengersCode() {
        val activity = openCabFromHome(standIn.backend, "09120000013", withRoute = false, link = "rideapp://open/main/referral")
        activity.awaitDestination(R.id.referralController)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_controller_container) as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val code = HomeMenuEndpoints.referralCode("09120000013")
        assertEquals("Ride with me! Sign up with my code: ", view.findViewById<TextView>(R.id.view_referral_referral_intro_text_view).text.toString())
        assertEquals(code, view.findViewById<TextView>(R.id.view_referral_code_text_view).text.toString())

        view.findViewById<android.view.View>(R.id.view_referral_code_container).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the share button takes taps after the debounce
        view.findViewById<android.view.View>(R.id.view_referral_share_button).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("Ride with me! Sign up with my code: " + standIn.backend.baseUrl() + "/r/" + code, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
