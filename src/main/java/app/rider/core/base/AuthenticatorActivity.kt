/*
 * Handles the system's add-account request, allowing only one account. An already authorized user
 * gets a branded toast. Otherwise the sign-up screen opens, marked as coming from settings. The
 * activity finishes either way.
 */
package app.rider.core.base

import account.AccountHelper
import android.accounts.AccountAuthenticatorActivity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import branding.BrandingUtils.applyBranding
import javax.inject.Inject
import navigator.SnappNavigator
import resources.R

/**
 * This activity adds new accounts.
 */
class AuthenticatorActivity : AccountAuthenticatorActivity() {
    @Inject lateinit var accountHelper: AccountHelper
    @Inject lateinit var tallanoNavigator: SnappNavigator
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so accountHelper and tallanoNavigator are set
        // before onCreate reads them.
        findDependencies()
        super.onCreate(savedInstanceState)
        if (accountHelper.isUserAuthorized()) {
            val toastText = applyBranding(this, getString(R.string.just_one_account_is_supported))
            Toast.makeText(this, toastText, Toast.LENGTH_LONG).show()
        } else {
            startActivity(
                tallanoNavigator.getSignUpIntent(
                    "",
                )
                    .apply {
                        putExtra("ADD_ACCOUNT_FROM_SETTINGS", true)
                        // Assigning flags replaces any flags the navigator put on the intent,
                        // leaving only CLEAR_TASK.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    },
            )
        }
        finish()
    }
    private fun findDependencies() {
        val application = application
        // Injection happens only when the application is a CoreApp.
        if (application is CoreApp) {
            application.coreComponent.inject(this)
        }
    }
}
