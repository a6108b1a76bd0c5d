package auth

import app.galdeto.passenger.R
import app.core.account.UserAccountManager
import app.rider.app_starter.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.AuthEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper

/** The jobs of the legacy sign-up chain, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {
    @get:Rule val standIn = StandInBackend()
    private val codes get() = AuthEndpoints.of(standIn.backend)

    @Test
    fun newNumberSignsUpWithCodeNameAndEmail() {
        val signUp = startSignUp()
        signUp.type(R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "07712345678")
        signUp.findViewById<android.view.View>(R.id.view_signup_revamp_next_step_btn).performClick()
        signUp.awaitDestination(R.id.signupOtpController)

        signUp.type(R.id.view_signup_revamp_input_otp_edit_text, codes.lastCode(PHONE)!!)
        signUp.awaitDestination(R.id.signupProfileController)

        signUp.type(R.id.view_signup_revamp_input_full_name_clearable_edit_text, "Sara Ali")
        signUp.type(R.id.view_signup_revamp_input_email_clearable_edit_text, "sara@example.com")
        signUp.findViewById<android.view.View>(R.id.view_signup_revamp_next_step_btn).performClick()

        val next = awaitStarted(signUp)
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertTrue(signUp.isFinishing)
        val account = UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build()
        assertTrue(account.authToken!!.isNotEmpty())
    }

    private companion object {
        const val PHONE = "+9647712345678"
    }
}
