package auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import app.account.ActivityClassHolder
import app.core.account.AccountAuthenticator
import app.rider.core.base.AuthenticatorActivity
import cab.tallano.authenticator.TallanoAuthenticatorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding an account from Android's settings: the system binds the authenticator service, whose
 * add-account intent opens the authenticator activity, which sends the passenger to sign-up (the
 * with an account signed in it starts nothing, since only one account is supported).
 */
@RunWith(RobolectricTestRunner::class)
class AddAccountTest {
    @Test
    fun addAccountOpensSignUpOnlyWhenNoOneIsSignedIn() {
        val activity = Robolectric.buildActivity(AuthenticatorActivity::class.java, addAccountIntent()).create().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("balysignup", started.data?.scheme)
        assertTrue(started.getBooleanExtra("ADD_ACCOUNT_FROM_SETTINGS", false))
        assertTrue(activity.isFinishing)

        val app = RuntimeEnvironment.getApplication()
        AccountManager.get(app).addAccountExplicitly(Account("passenger", app.packageName), null, null)
        val second = Robolectric.buildActivity(AuthenticatorActivity::class.java, addAccountIntent()).create().get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(second.isFinishing)
    }

    /** What the system gets from the service for "add account": the intent it then starts. */
    private fun addAccountIntent(): Intent {
        val service = Robolectric.buildService(TallanoAuthenticatorService::class.java).create().get()
        assertNotNull(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
        val result = AccountAuthenticator(service, ActivityClassHolder.activityClass).addAccount(null, service.packageName, null, null, null)
        @Suppress("DEPRECATION")
        return result.getParcelable(AccountManager.KEY_INTENT)!!
    }
}
