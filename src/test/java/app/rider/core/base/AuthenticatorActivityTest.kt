package app.rider.core.base

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding an account from the system settings: without one the passenger is sent to sign-up; with
 * one, nothing is started, since only one account is supported.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorActivityTest {

    @Test
    fun addingAnAccountGoesToSignUpOnlyWhenThereIsNone() {
        val app = RuntimeEnvironment.getApplication()
        val first = Robolectric.buildActivity(AuthenticatorActivity::class.java).create().get()
        val signUp = shadowOf(app).nextStartedActivity
        assertEquals("balysignup://open/", signUp.dataString)
        assertTrue(signUp.getBooleanExtra("ADD_ACCOUNT_FROM_SETTINGS", false))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, signUp.flags)
        assertTrue(first.isFinishing)

        AccountManager.get(app).addAccountExplicitly(Account("passenger", app.packageName), null, null)
        val second = Robolectric.buildActivity(AuthenticatorActivity::class.java).create().get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(second.isFinishing)
    }
}
