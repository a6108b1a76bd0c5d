/*
 * Drives PasskeyLoginActivity through its two ways in. openLoginLink checks that the passkey link
 * resolves to that activity and opens it signed out, while openLink signs in and marks the
 * device's keyguard secure first. Accounts, passkeys and tokens are set up and read back through
 * AuthEndpoints on the rule's backend, so each test can check what the flow stored there.
 */
package auth

import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import app.core.account.UserAccountManager
import app.galdeto.passenger.R
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import app.rider.passkey.impl.activities.PasskeyLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Passkeys: the login host opened by its link, against the stand-in's webauthn endpoints and the device's credential manager. */
@RunWith(RobolectricTestRunner::class)
class PasskeyTest {
    @get:Rule val standIn = StandInBackend()
    private val auth get() = AuthEndpoints.of(standIn.backend)

    private fun openLoginLink(): PasskeyLoginActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("baly://passkey?cellphone=%2B9647712345678"))
        val app = RuntimeEnvironment.getApplication()
        // Fails if the manifest does not route the link to the login activity.
        assertEquals(PasskeyLoginActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(PasskeyLoginActivity::class.java, link).setup().get()
    }

    @Test
    fun passkeyOfTheAccountLogsInFromItsLink() {
        auth.putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        auth.addPasskey(PHONE, "device-key-1")
        val login = openLoginLink()

        login.click(R.id.loginByPasskeyBTN)

        // A successful passkey login hands over to the launcher.
        assertEquals(LauncherActivity::class.java.name, awaitStarted(login).component?.className)
        val account = UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build()
        // The token the account manager now holds belongs to PHONE on the backend.
        assertEquals(PHONE, auth.phoneOf(account.authToken))
    }

    @Test
    fun accountWithoutPasskeyShowsTheErrorAndEditingTheNumberOpensSignUp() {
        auth.putAccount(PHONE, "Sara Ali", "sara@example.com", false)
        val login = openLoginLink()

        login.click(R.id.loginByPasskeyBTN)
        testsupport.awaitMainLooper { login.showsText(login.getString(R.string.login_by_passkey_general_error)) }
        assertFalse(login.isFinishing)

        login.findViewById<android.widget.TextView>(R.id.editPhoneNumberTXT).let { t ->
            val text = t.text as android.text.Spanned
            // The edit link is a clickable span inside the text; single() requires exactly one
            // span, and its onClick is called directly.
            text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(t)
        }
        assertEquals(SignUpActivity::class.java.name, awaitStarted(login).component?.className)
        assertTrue(login.isFinishing)
    }

    private fun openLink(link: String): PasskeyLoginActivity {
        testsupport.signIn(standIn.backend, PHONE)
        val app = RuntimeEnvironment.getApplication()
        // Creating a passkey needs a screen lock, so openLink starts from a secure device.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        return Robolectric.buildActivity(PasskeyLoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    }

    @Test
    fun createdPasskeyIsKeptAndManagedThenDeactivated() {
        val host = openLink("baly://passkey/create")
        host.awaitDestination(R.id.createPasskeyController)

        host.click(R.id.createPasskeyBTN)

        host.awaitDestination(R.id.passkeyManagementController)
        // Exactly one passkey is now stored for the number.
        assertEquals(1, auth.passkeysOf(PHONE).size)
        host.click(R.id.deactivatePasskeyCell)
        // Confirms in the dialog by clicking the button with the deactivate label.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, host.getString(R.string.passkey_deactivate_button))
        assertTrue(host.isFinishing)
        // Deactivation finishes the host with passkey_deactivated set in its result.
        assertTrue(shadowOf(host).resultIntent.getBooleanExtra("passkey_deactivated", false))
    }

    @Test
    fun offeredPasskeyNeedsAScreenLockAndAFailedCreationShowsItsScreen() {
        val host = openLink("baly://passkey/offer")
        host.awaitDestination(R.id.offerCreatePasskeyController)
        // Without a screen lock, the create button shows the screen-lock error.
        shadowOf(host.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(false)
        host.click(R.id.createPasskeyBTN)
        testsupport.awaitMainLooper { host.showsText(host.getString(R.string.default_screen_lock_error)) }

        shadowOf(host.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // With the device secure again but the account removed, creation fails and the failed
        // screen appears.
        UserAccountManager.Builder().with(RuntimeEnvironment.getApplication()).build().removeAccount()
        host.click(R.id.createPasskeyBTN)
        host.awaitDestination(R.id.failedCreatePasskeyController)
        host.click(R.id.retryBTN)
        host.awaitDestination(R.id.offerCreatePasskeyController)
        // Neither attempt left a passkey on the backend.
        assertTrue(auth.passkeysOf(PHONE).isEmpty())
    }

    private companion object {
        const val PHONE = "+9647712345678"
    }
}
