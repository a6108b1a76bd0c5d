/*
 * Drives sign-up to the code screen for a number, then delivers that number's last issued code
 * through an OTP deep link instead of typing it. The link must resolve in the manifest to the
 * trampoline activity, which is finishing right after create. The sign-up host is paused while the
 * link is handled and must reach the profile screen once it resumes, so the code travels from the
 * link to the waiting screen across activities.
 */
package auth

import android.content.Intent
import android.net.Uri
import app.galdeto.passenger.R
import app.rider.authentication.activities.ReceiveCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend

/** The OTP trampoline: a link that carries the code hands it to the sign-up code screen, which verifies it (a new number goes on to the profile). */
@RunWith(RobolectricTestRunner::class)
class ReceiveCodeTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun codeFromItsLinkReachesTheCodeScreen() {
        val codes = AuthEndpoints.of(standIn.backend)
        val signUp = startSignUpHosts().second
        signUp.get().type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "07712345678")
        signUp.get().click(R.id.view_signup_revamp_next_step_btn)
        signUp.get().awaitDestination(R.id.signupOtpController)
        // The host leaves the foreground before the link is handled, and the profile screen is
        // only awaited after resume.
        signUp.pause()

        // The code is looked up under the international form: the number typed as 07712345678 is
        // held by the backend as +9647712345678.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("baly://otp/" + codes.lastCode("+9647712345678")))
        assertEquals(ReceiveCodeActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val trampoline = Robolectric.buildActivity(ReceiveCodeActivity::class.java, link).create().get()
        // Finishing already after create means the trampoline only hands the code on and leaves.
        assertTrue(trampoline.isFinishing)
        signUp.resume()

        signUp.get().awaitDestination(R.id.signupProfileController)
    }
}
