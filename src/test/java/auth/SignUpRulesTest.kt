/*
 * Checks the guards and error paths of the phone, code, profile, recovery and two-step screens
 * against the test backend, where the absence of a code for PHONE proves no code request went out.
 * Each test starts its own sign-up host and reaches its screen with codeScreen or enterCode, then
 * reads the error surface that screen uses: the phone or email layout's error, an AlertDialog
 * message read through dialogMessage, the PIN field's error state, or the recovery field's error.
 * Timers are driven by advancing the main looper, and an SMS Retriever broadcast is sent directly
 * to fill in the code.
 */
package auth

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.galdeto.passenger.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import java.time.Duration

/** Rules and error paths of the phone and code screens. */
@RunWith(RobolectricTestRunner::class)
class SignUpRulesTest {
    @get:Rule val standIn = StandInBackend()
    private val codes get() = AuthEndpoints.of(standIn.backend)

    @Test
    fun wrongOrEmptyNumberShowsThePhoneScreensErrorAndSendsNothing() {
        val signUp = startSignUp()
        val layout = signUp.findViewById<TextInputLayout>(R.id.view_signup_revamp_input_phone_number_text_input_layout)
        val next = signUp.findViewById<View>(R.id.view_signup_revamp_next_step_btn)

        // A number that breaks the number rule shows the wrong-number error while it is typed, and
        // next stays disabled.
        signUp.type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "06123456789")
        assertTrue(layout.error.toString().endsWith(signUp.getString(R.string.wrongPhoneNumber)))
        assertFalse(next.isEnabled)

        // Clearing the field removes the error, but pressing next on the empty field brings it
        // back, keeps the phone screen and asks for no code.
        signUp.type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "")
        assertNull(layout.error)
        signUp.click(R.id.view_signup_revamp_next_step_btn)
        assertTrue(layout.error.toString().endsWith(signUp.getString(R.string.wrongPhoneNumber)))
        assertEquals(R.id.signupRevampController, signUp.nav().currentDestination?.id)
        assertNull(codes.lastCode(PHONE))
    }

    @Test
    fun offlineShowsTheNoInternetDialog() {
        val signUp = startSignUp()
        // Connectivity is cut only after the screen is up, so it is the request on next that meets
        // it; the dialog must show the no-internet text and no code is issued.
        setOnline(false)
        signUp.type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "07712345678")
        signUp.click(R.id.view_signup_revamp_next_step_btn)

        assertEquals(signUp.getString(R.string.no_internet_description), dialogMessage())
        assertNull(codes.lastCode(PHONE))
    }

    @Test
    fun wrongCodeShowsTheInvalidCodeErrorAndKeepsTheScreen() {
        val signUp = codeScreen()
        // Picks a six-digit code that differs from the issued one: 000000, or 111111 when the
        // backend issued 000000.
        val wrong = if (codes.lastCode(PHONE) == "000000") "111111" else "000000"

        signUp.type(R.id.view_signup_revamp_input_otp_edit_text, wrong)

        // The invalid-code dialog follows the verify response, so the looper runs until its
        // message matches.
        awaitMainLooper { dialogMessage() == signUp.getString(R.string.invalid_code) }
        assertEquals(R.id.signupOtpController, signUp.nav().currentDestination?.id)
        // Besides the dialog, the PIN field is put in its error state.
        assertTrue(signUp.findViewById<com.alimuzaffar.lib.pin.PinEntryEditText>(R.id.view_signup_revamp_input_otp_edit_text).isError)
    }

    @Test
    fun afterTheTimerANewCodeCanBeSentAndOnlyItCounts() {
        val signUp = codeScreen()
        val first = codes.lastCode(PHONE)
        val resend = signUp.findViewById<View>(R.id.view_signup_revamp_resend_button)
        // While the timer runs the resend button is hidden.
        assertEquals(View.GONE, resend.visibility)

        // 61 seconds of main-looper time ends the countdown: the resend button shows and the timer
        // text becomes the didn't-get-code prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, resend.visibility)
        assertEquals(signUp.getString(R.string.signup_revamp_otp_didnt_get_code),
            signUp.findViewById<TextView>(R.id.view_signup_revamp_timer_otp_text).text.toString())
        signUp.click(R.id.view_signup_revamp_resend_button)
        // Pressing resend hides the button again once the request is under way.
        awaitMainLooper { resend.visibility == View.GONE }

        val second = codes.lastCode(PHONE)!!
        // The backend must have issued a different code, and entering that second code is enough
        // to move on to the profile.
        assertNotEquals(first, second)
        signUp.type(R.id.view_signup_revamp_input_otp_edit_text, second)
        signUp.awaitDestination(R.id.signupProfileController)
    }

    @Test
    fun smsRetrieverFillsInTheCode() {
        val signUp = codeScreen()
        // Builds the broadcast the SMS Retriever API delivers: a SUCCESS status and a message text
        // that carries the code.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${codes.lastCode(PHONE)}")
        })

        RuntimeEnvironment.getApplication().sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)

        // Nothing is typed, so reaching the profile screen shows the code was read from the
        // message.
        signUp.awaitDestination(R.id.signupProfileController)
    }

    @Test
    fun profileNeedsANameAndAValidEmailIfOneIsGiven() {
        val signUp = enterCode(startSignUp(), codes)
        signUp.awaitDestination(R.id.signupProfileController)
        val next = signUp.findViewById<View>(R.id.view_signup_revamp_next_step_btn)
        // Next starts disabled because the name is empty.
        assertFalse(next.isEnabled)

        signUp.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        assertTrue(next.isEnabled)
        // An email is optional, but a malformed one such as sara@ disables next again; pressing it
        // anyway shows the email error and saves no email for PHONE.
        signUp.type(R.id.view_signup_revamp_input_email_clearable_edit_text, "sara@")
        assertFalse(next.isEnabled)
        signUp.click(R.id.view_signup_revamp_next_step_btn)
        val emailLayout = signUp.findViewById<TextInputLayout>(R.id.view_signup_revamp_input_email_text_input_layout)
        assertTrue(emailLayout.error.toString().endsWith(signUp.getString(R.string.email_is_wrong)))
        assertNull(codes.accountEmail(PHONE))
    }

    @Test
    fun recoveryOfAnEmailNoAccountHasShowsTheServersError() {
        // The email belongs to another number's account, so sending the profile leads to the
        // recover dialog and screen.
        codes.putAccount("+9647700000009", "Sara Ali", "sara@example.com", false)
        val signUp = enterCode(startSignUp(), codes)
        signUp.awaitDestination(R.id.signupProfileController)
        signUp.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        signUp.type(R.id.view_signup_revamp_input_email_clearable_edit_text, "sara@example.com")
        signUp.click(R.id.view_signup_revamp_next_step_btn)
        awaitMainLooper { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.view_signup_revamp_dialog_positive_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.view_signup_revamp_dialog_positive_btn).performClick()
        signUp.awaitDestination(R.id.signupRecoverAccountController)

        // Recovering an email that no account has makes the backend answer with an error, whose
        // text is shown on the recovery field while the screen stays.
        signUp.type(R.id.view_signup_revamp_signup_recover_email_input, "nobody@example.com")
        signUp.click(R.id.view_signup_revamp_signup_recover_next)

        val layout = signUp.findViewById<TextInputLayout>(R.id.view_signup_revamp_signup_recover_email_input_layout)
        awaitMainLooper { layout.error != null }
        assertTrue(layout.error.toString().endsWith("no account has this email"))
        assertEquals(R.id.signupRecoverAccountController, signUp.nav().currentDestination?.id)
    }

    @Test
    fun wrongTwoStepCodeMarksTheFieldAndKeepsTheScreen() {
        codes.putAccount(PHONE, "Sara Ali", "sara@example.com", true)
        val signUp = enterCode(startSignUp(), codes)
        signUp.awaitDestination(R.id.signupTwoStepAuthController)
        val field = signUp.findViewById<com.alimuzaffar.lib.pin.PinEntryEditText>(R.id.view_signup_two_step_auth_input_otp_edit_text)

        // Same choice of wrong code as above, against the code issued under the email.
        signUp.type(R.id.view_signup_two_step_auth_input_otp_edit_text, if (codes.lastCode("sara@example.com") == "000000") "111111" else "000000")

        // Only the field's error state is awaited; the screen must not move.
        awaitMainLooper { field.isError }
        assertEquals(R.id.signupTwoStepAuthController, signUp.nav().currentDestination?.id)
    }

    /**
     * The code screen, reached by typing the local form of PHONE and pressing next, after which
     * the backend holds a code for PHONE.
     */
    private fun codeScreen() = startSignUp().apply {
        type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "07712345678")
        click(R.id.view_signup_revamp_next_step_btn)
        awaitDestination(R.id.signupOtpController)
    }

    /**
     * The latest dialog's message only if that dialog is an AlertDialog, else null, so a
     * comparison simply fails until a matching dialog shows.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private companion object {
        const val PHONE = "+9647712345678"
    }
}
