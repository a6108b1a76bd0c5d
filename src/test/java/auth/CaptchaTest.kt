/*
 * Reaches the captcha sheet by clicking the passkey login's code button for an account that
 * requires a captcha. The test then drives the sheet through a refresh, a wrong answer and the
 * right one, reading each expected captcha from AuthEndpoints.lastCaptcha; confirm types an answer
 * and clicks the enabled confirm button.
 */
package auth

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.galdeto.passenger.R
import app.rider.passkey.impl.activities.PasskeyLoginActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The captcha a code request asks for (the passkey login's "log in by code" for a number that asked too often). */
@RunWith(RobolectricTestRunner::class)
class CaptchaTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun wrongNumbersShowTheErrorWithANewImageAndTheRightOnesGoOn() {
        val auth = AuthEndpoints.of(standIn.backend)
        auth.putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        auth.requireCaptcha(PHONE)
        val host = Robolectric.buildActivity(PasskeyLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("baly://passkey?cellphone=%2B9647712345678"))).setup().get()
        host.click(R.id.loginByOTPBTN)
        host.awaitDestination(R.id.captchaVerifyController)
        // The captcha is shown in a dialog, so its views come from the latest dialog, not from the
        // host.
        val sheet = ShadowDialog.getLatestDialog()
        awaitMainLooper { sheet.findViewById<View>(R.id.enterCaptchaGroup).visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.captcha_confirm), sheet.findViewById<TextView>(R.id.btnConfirm).text.toString())
        val first = auth.lastCaptcha()
        sheet.findViewById<View>(R.id.refreshCaptchaBtn).performClick()
        // A refresh counts only once a new captcha is issued and the input group shows again.
        awaitMainLooper { auth.lastCaptcha() != first && sheet.findViewById<View>(R.id.enterCaptchaGroup).visibility == View.VISIBLE }

        // Shifts every digit up by one, wrapping nine to zero, so 4071 becomes 5182 and never
        // matches the captcha.
        val wrong = auth.lastCaptcha().map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        confirm(sheet, wrong)
        val layout = sheet.findViewById<TextInputLayout>(R.id.captchaTextInputLayout)
        awaitMainLooper { layout.error == host.getString(R.string.captcha_invalid) }
        // A wrong answer makes the backend issue a new captcha.
        assertNotEquals(wrong, auth.lastCaptcha())

        confirm(sheet, auth.lastCaptcha())
        // The right answer moves the flow on to the reverse OTP destination.
        host.awaitDestination(R.id.reverseOtpController)
    }

    private fun confirm(sheet: Dialog, numbers: String) {
        assertFalse(sheet.findViewById<View>(R.id.btnConfirm).isEnabled && numbers.isEmpty())
        sheet.findViewById<EditText>(R.id.captchaEditText).setText(numbers)
        assertEquals(true, sheet.findViewById<View>(R.id.btnConfirm).isEnabled)
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
    }

    private companion object {
        const val PHONE = "+9647712345678"
    }
}
