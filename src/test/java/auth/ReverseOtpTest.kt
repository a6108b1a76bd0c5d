/*
 * Exercises reverse OTP, started from the passkey login deep link for PHONE, with the test backend
 * holding accounts, issued codes and received SMS. In the first test, a check before any SMS
 * arrives must show the not-received text; once the backend holds the SMS body, the same check
 * signs in and starts the launcher. smsCodeScreen lets the reverse code run out so the flow falls
 * back to a code sent by SMS. The other tests build on that screen to cover sign-in with a wrong
 * code first, the profile of a new number, recovery of an account whose email belongs to
 * OLD_PHONE, and the profile screen's recover button.
 */
package auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import app.core.account.UserAccountManager
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import app.rider.passkey.impl.activities.PasskeyLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend

/** Reverse OTP, opened by the passkey login's "log in by code": the passenger sends the shown code by SMS, the app asks whether it came. */
@RunWith(RobolectricTestRunner::class)
class ReverseOtpTest {
    @get:Rule val standIn = StandInBackend()
    /**
     * A getter, so AuthEndpoints.of is called on each access with the backend the rule currently
     * holds.
     */
    private val auth get() = AuthEndpoints.of(standIn.backend)

    @Test
    fun codeSentBySmsSignsIn() {
        auth.putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        val host = Robolectric.buildActivity(PasskeyLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("baly://passkey?cellphone=%2B9647712345678"))).setup().get()
        host.click(R.id.loginByOTPBTN)
        host.awaitDestination(R.id.reverseOtpController)
        // The code label fills in after the backend answers, so the main looper runs until it is
        // non-empty before the code is read.
        testsupport.awaitMainLooper { host.findViewById<TextView>(R.id.reverseOtpCode).text.isNotEmpty() }
        val code = host.findViewById<TextView>(R.id.reverseOtpCode).text.toString()

        host.click(R.id.reverseOtpManualCheckButton)
        // Checking before any SMS reached the backend must keep the screen and show the
        // not-received text.
        testsupport.awaitMainLooper { host.showsText(host.getString(R.string.reverse_otp_not_received)) }

        host.click(R.id.reverseOtpSendCodeButton)
        // The send button starts an SMS compose intent; its sms_body extra is the text the test
        // then hands to the backend as if the passenger had sent it.
        val sms = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        auth.receiveSms(PHONE, sms.getStringExtra("sms_body")!!)
        host.click(R.id.reverseOtpManualCheckButton)

        // With the SMS received, the second check signs in: the launcher starts and the saved
        // token belongs to PHONE.
        assertEquals(LauncherActivity::class.java.name, awaitStarted(host).component?.className)
        val account = UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build()
        assertEquals(PHONE, auth.phoneOf(account.authToken))
        // The SMS body must equal the code shown on screen, so what the passenger sends is exactly
        // what was displayed.
        assertEquals(code, sms.getStringExtra("sms_body"))
    }

    @Test
    fun expiredCodeOffersACodeBySmsWhoseScreenVerifiesIt() {
        auth.putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        val host = smsCodeScreen()
        val code = auth.lastCode(PHONE)!!
        // A wrong code is made by reversing the real one; a palindrome such as 123321 reverses to
        // itself, so 000000 is typed instead.
        host.type(R.id.view_signup_revamp_input_otp_edit_text, code.reversed().takeIf { it != code } ?: "000000")
        val error = host.findViewById<TextView>(R.id.view_signup_revamp_input_otp_error_text)
        // The error text appears after the verify call returns, so the looper runs until it is
        // non-empty.
        testsupport.awaitMainLooper { error.text.isNotEmpty() }

        // Typing the right code into the same field after a failure must still sign in.
        host.type(R.id.view_signup_revamp_input_otp_edit_text, code)

        assertEquals(LauncherActivity::class.java.name, awaitStarted(host).component?.className)
    }

    @Test
    fun newNumberGoesOnToItsProfile() {
        val host = smsCodeScreen()
        host.type(R.id.view_signup_revamp_input_otp_edit_text, auth.lastCode(PHONE)!!)
        host.awaitDestination(R.id.setupProfileController)
        // A one-letter name keeps next disabled; the full name typed below is what lets the
        // profile be sent.
        host.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "S")
        assertEquals(false, host.findViewById<android.view.View>(R.id.view_signup_revamp_next_step_btn).isEnabled)

        host.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        host.click(R.id.view_signup_revamp_next_step_btn)

        // Sending the profile of a new number signs in straight away, with the token mapped by the
        // backend to PHONE.
        assertEquals(LauncherActivity::class.java.name, awaitStarted(host).component?.className)
        val account = UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build()
        assertEquals(PHONE, auth.phoneOf(account.authToken))
    }

    @Test
    fun emailOfAnotherAccountRecoversItOnTheNewNumber() {
        auth.putAccount(OLD_PHONE, "Sara Ali", "sara@example.com", false)
        val host = smsCodeScreen()
        host.type(R.id.view_signup_revamp_input_otp_edit_text, auth.lastCode(PHONE)!!)
        host.awaitDestination(R.id.setupProfileController)
        host.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        host.type(R.id.view_signup_revamp_input_email_clearable_edit_text, "sara@example.com")
        host.click(R.id.view_signup_revamp_next_step_btn)
        // The email belongs to OLD_PHONE's account, so sending the profile asks in a dialog
        // whether to recover it; the looper runs until that dialog shows.
        testsupport.awaitMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, host.getString(R.string.signup_revamp_profile_dialog_yes))
        host.awaitDestination(R.id.recoverAccountController)

        host.click(R.id.view_signup_revamp_signup_recover_next)
        host.awaitDestination(R.id.verifyRecoverAccountController)
        // The recovery code is looked up under the email, since recovery sends it to the account's
        // address.
        host.type(R.id.view_signup_revamp_confirm_recover_account_input_otp_edit_text, auth.lastCode("sara@example.com")!!)

        assertEquals(LauncherActivity::class.java.name, awaitStarted(host).component?.className)
        // After recovery the email is held by the account on PHONE.
        assertEquals("sara@example.com", auth.accountEmail(PHONE))
    }

    @Test
    fun theProfileScreensRecoverButtonOpensTheRecovery() {
        val host = smsCodeScreen()
        host.type(R.id.view_signup_revamp_input_otp_edit_text, auth.lastCode(PHONE)!!)
        host.awaitDestination(R.id.setupProfileController)
        // The recover button must be visible on a new number's profile screen and lead straight to
        // recovery, checked right after the click without waiting.
        assertEquals(android.view.View.VISIBLE, host.findViewById<android.view.View>(R.id.view_signup_revamp_login_account_btn).visibility)
        host.click(R.id.view_signup_revamp_login_account_btn)
        assertEquals(R.id.recoverAccountController, host.nav().currentDestination?.id)
    }

    /** The passkey login's code button, reverse OTP until its code expires, then a code by SMS. */
    private fun smsCodeScreen(): PasskeyLoginActivity {
        val host = Robolectric.buildActivity(PasskeyLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("baly://passkey?cellphone=%2B9647712345678"))).setup().get()
        host.click(R.id.loginByOTPBTN)
        host.awaitDestination(R.id.reverseOtpController)
        testsupport.awaitMainLooper { host.findViewById<TextView>(R.id.reverseOtpCode).text.isNotEmpty() }
        // Advancing the main looper by 121 seconds lets the reverse code run out, after which the
        // receive button asks for a code by SMS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        host.click(R.id.reverseOtpReceiveOtpButton)
        host.awaitDestination(R.id.verifyOtpController)
        return host
    }

    private companion object {
        /**
         * PHONE is the number in the passkey link, where %2B is the URL encoding of the plus sign.
         */
        const val PHONE = "+9647712345678"
        const val OLD_PHONE = "+9647700000000"
    }
}
