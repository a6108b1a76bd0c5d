/*
 * Runs the sign-up chain end to end against the test backend: the phone number, its code, then the
 * branch the account calls for. A new number goes to the profile, a registered one signs in, one
 * with two-step authentication needs a second code sent to its email, and a profile email already
 * held by OLD_PHONE leads to recovery. Two-step and recovery codes are either typed or delivered
 * as https links to the launcher lying below the paused host. assertSignedIn is the shared end:
 * launcher started, host finishing, and the saved token mapped by the backend back to PHONE.
 */
package auth

import android.content.Intent
import android.net.Uri
import android.view.View
import app.galdeto.passenger.R
import app.core.account.UserAccountManager
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend

/** The jobs of the legacy sign-up chain, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {
    @get:Rule val standIn = StandInBackend()
    /**
     * Recomputed on each access, so the endpoints always wrap the current rule's backend.
     */
    private val codes get() = AuthEndpoints.of(standIn.backend)

    @Test
    fun newNumberSignsUpWithCodeNameAndEmail() {
        val signUp = enterCode()
        signUp.awaitDestination(R.id.signupProfileController)

        signUp.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        signUp.type(R.id.view_signup_revamp_input_email_clearable_edit_text, "sara@example.com")
        signUp.click(R.id.view_signup_revamp_next_step_btn)

        assertSignedIn(signUp)
    }

    @Test
    fun registeredNumberSignsInWithItsCode() {
        // A registered account without two-step goes from its code straight to the signed-in end,
        // with no profile screen.
        codes.putAccount(PHONE, "Sara Ali", "sara@example.com", false)

        assertSignedIn(enterCode())
    }

    @Test
    fun twoStepAuthenticationAsksForTheCodeSentToTheEmail() {
        // The last argument turns two-step authentication on, so after the phone code the backend
        // issues a second code under the email.
        codes.putAccount(PHONE, "Sara Ali", "sara@example.com", true)
        val signUp = enterCode()
        signUp.awaitDestination(R.id.signupTwoStepAuthController)

        signUp.type(R.id.view_signup_two_step_auth_input_otp_edit_text, codes.lastCode("sara@example.com")!!)

        assertSignedIn(signUp)
    }

    @Test
    fun twoStepCodeFromItsDeepLink() {
        codes.putAccount(PHONE, "Sara Ali", "sara@example.com", true)
        // Both controllers are kept: the link goes to the launcher while the host's controller is
        // paused and resumed around it.
        val (launcher, signUp) = startSignUpHosts()
        enterCode(signUp.get())
        signUp.get().awaitDestination(R.id.signupTwoStepAuthController)

        // The two-step code arrives as a link rather than typed text.
        openLink(launcher, signUp, "https://app.example/tsa/" + codes.lastCode("sara@example.com"))

        assertSignedIn(signUp.get())
    }

    @Test
    fun emailOfAnotherAccountRecoversItOnTheNewNumber() {
        codes.putAccount(OLD_PHONE, "Sara Ali", "sara@example.com", false)
        val signUp = recoverySent()

        signUp.type(R.id.view_signup_revamp_confirm_recover_account_input_otp_edit_text, codes.lastCode("sara@example.com")!!)

        assertSignedIn(signUp)
        // Recovery moves the email: OLD_PHONE's account loses it and PHONE's account gains it.
        assertNull(codes.accountEmail(OLD_PHONE))
        assertEquals("sara@example.com", codes.accountEmail(PHONE))
    }

    @Test
    fun recoveryCodeFromItsDeepLink() {
        codes.putAccount(OLD_PHONE, "Sara Ali", "sara@example.com", false)
        val (launcher, signUp) = startSignUpHosts()
        recoverySent(signUp.get())

        openLink(launcher, signUp, "https://app.example/recover/" + codes.lastCode("sara@example.com"))

        assertSignedIn(signUp.get())
        assertEquals("sara@example.com", codes.accountEmail(PHONE))
    }

    /** New number, code, then the email of another account: the recover dialog, the recovery screen, its code screen. */
    private fun recoverySent(signUp: SignUpActivity = startSignUp()): SignUpActivity {
        enterCode(signUp)
        signUp.awaitDestination(R.id.signupProfileController)
        signUp.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        signUp.type(R.id.view_signup_revamp_input_email_clearable_edit_text, "sara@example.com")
        signUp.click(R.id.view_signup_revamp_next_step_btn)
        // The dialog only shows after the profile request returns, so the looper runs until its
        // positive button exists before it is clicked.
        testsupport.awaitMainLooper { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.view_signup_revamp_dialog_positive_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.view_signup_revamp_dialog_positive_btn).performClick()
        signUp.awaitDestination(R.id.signupRecoverAccountController)

        signUp.click(R.id.view_signup_revamp_signup_recover_next)
        signUp.awaitDestination(R.id.signupConfirmRecoverAccountController)
        return signUp
    }

    /** The link reaches the launcher that is still below the sign-up host; the host's screen takes it on resume. */
    private fun openLink(launcher: ActivityController<LauncherActivity>, signUp: ActivityController<SignUpActivity>, link: String) {
        signUp.pause()
        launcher.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        signUp.resume()
    }

    private fun assertSignedIn(signUp: SignUpActivity) {
        assertEquals(LauncherActivity::class.java.name, awaitStarted(signUp).component?.className)
        // Signing in must finish the host as well as start the launcher.
        assertTrue(signUp.isFinishing)
        val account = UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build()
        // The token saved on the device is resolved by the backend to its number, proving the
        // session belongs to PHONE.
        assertEquals(PHONE, codes.phoneOf(account.authToken))
    }

    /**
     * Defaults to a fresh host; tests that keep their own controllers pass the host in, and the
     * shared enterCode gets this test's endpoints.
     */
    private fun enterCode(signUp: SignUpActivity = startSignUp()) = enterCode(signUp, codes)

    companion object {
        const val PHONE = "+9647712345678"
        // OLD_PHONE holds the email before recovery and differs from PHONE, so the move can be
        // checked on both accounts.
        const val OLD_PHONE = "+9647700000009"
    }
}
