/*
 * start signs in with the old number, creates that account and builds the host from the contract's
 * intent for request r1 and the new number. It then waits until a code has been sent there. Each
 * test parses the host's result back through the same contract and checks on the backend which
 * number holds the account email.
 */
package auth

import android.app.Activity
import app.galdeto.passenger.R
import app.rider.authentication.activities.PhoneVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phoneverification.PhoneVerificationContract
import phoneverification.PhoneVerificationInput
import phoneverification.PhoneVerificationResult
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.signIn

/** Phone verification for a result: the host started through its contract, the code typed in. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {
    @get:Rule val standIn = StandInBackend()
    private val codes get() = AuthEndpoints.of(standIn.backend)
    private val contract = PhoneVerificationContract()

    @Test
    fun codeSentToTheNewNumberMovesTheAccountAndReturnsCompleted() {
        val host = start()
        host.type(R.id.phone_verification_code, codes.lastCode(NEW_PHONE)!!)
        host.click(R.id.phone_verification_confirm)

        // The host finishes by itself after a correct code.
        awaitMainLooper { host.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals(PhoneVerificationResult.Completed("r1", NEW_PHONE),
            contract.parseResult(shadowOf(host).resultCode, shadowOf(host).resultIntent))
        // The account's email is now found under the new number.
        assertEquals("sara@example.com", codes.accountEmail(NEW_PHONE))
    }

    @Test
    fun wrongCodeShowsTheErrorAndLeavingReturnsCancelled() {
        val host = start()
        // Picks a code that cannot be the one sent: 000000, or 111111 if 000000 was the one sent.
        val wrong = if (codes.lastCode(NEW_PHONE) == "000000") "111111" else "000000"
        host.type(R.id.phone_verification_code, wrong)
        host.click(R.id.phone_verification_confirm)

        awaitMainLooper { host.findViewById<android.widget.TextView>(R.id.phone_verification_error).text.isNotEmpty() }
        assertEquals(host.getString(R.string.invalid_code), host.findViewById<android.widget.TextView>(R.id.phone_verification_error).text.toString())
        // Leaving without a verified code sets a cancelled result that still names request r1.
        host.finish()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).resultCode)
        assertEquals(PhoneVerificationResult.Cancelled("r1"), contract.parseResult(shadowOf(host).resultCode, shadowOf(host).resultIntent))
        // The account stays on the old number.
        assertEquals("sara@example.com", codes.accountEmail(OLD_PHONE))
    }

    private fun start(): PhoneVerificationActivity {
        signIn(standIn.backend, OLD_PHONE)
        codes.putAccount(OLD_PHONE, "Sara Ali", "sara@example.com", false)
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), PhoneVerificationInput("r1", NEW_PHONE))
        val host = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup().get()
        // lastCode stays null until the host's code request reaches the backend, so the tests can
        // read it only after this wait.
        awaitMainLooper { codes.lastCode(NEW_PHONE) != null }
        return host
    }

    private companion object {
        const val OLD_PHONE = "+9647700000009"
        const val NEW_PHONE = "+9647711111111"
    }
}
