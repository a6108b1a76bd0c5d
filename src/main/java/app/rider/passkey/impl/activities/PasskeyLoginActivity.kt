/*
 * Hosts the passkey login navigation graph on BaseActivity, with no injection and no foreground
 * service work. If the system recreates it from saved state, it starts a fresh copy of itself in a
 * new, cleared task and finishes the old one. Both creation and each new intent log the intent's
 * data URI to Crashlytics as an INFO message.
 */
package app.rider.passkey.impl.activities

import passkeyres.LoginNavigationIds
import crashprovider.CrashlyticsProvider
import crashreport.ExceptionMessage
import coreactivity.BaseActivity
import coreactivity.CoreActivityCallbacks
import android.content.Intent
import android.os.Bundle
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

class PasskeyLoginActivity : BaseActivity(), CoreActivityCallbacks {

    override fun navigationGraph(): Int = LoginNavigationIds.login_by_passkey_navigation

    override fun onCreateInject() {
        // No dependency
    }

    override fun startForeGroundService(extras: Bundle?) {
        // Nothing
    }

    override fun stopForeGroundService() {
        // Nothing
    }

    override fun onCoreActivityCreateCallBack(savedInstanceState: Bundle?) {
        // A non-null bundle means recreation; the new instance starts with no saved state, and
        // NEW_TASK with CLEAR_TASK removes the old task first.
        if (savedInstanceState != null) {
            startActivity(Intent(this, PasskeyLoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDeepLink()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDeepLink()
    }

    /**
     * Logs the deep link of the current intent.
     */
    fun logDeepLink() {
        // With no intent or no data URI, nothing is logged.
        intent?.data?.let { data ->
            CrashlyticsProvider.providerCrashlytics.logExceptionMessage(
                CrashlyticsLevel.INFO,
                ExceptionMessage(mapOf("deepLink" to data.toString())),
            )
        }
    }
}
