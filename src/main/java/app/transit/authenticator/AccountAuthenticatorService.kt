package app.transit.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder
import accounts.AuthenticatorBinder
import accounts.AuthenticatorConfig

/**
 * A service responsible for handling account authentication operations.
 *
 * It returns the binder of an AuthenticatorBinder created for the configured
 * authenticator activity, or null when no such activity is configured.
 */
class AccountAuthenticatorService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        // Returning null refuses the bind when no authenticator activity class is configured, so a
        // binder is only created when that class name is present.
        return if (packageName != null && AuthenticatorConfig.staticAuthenticatorActivityClassName != null) {
            AuthenticatorBinder(
                context = this,
                authenticatorActivityClassName = AuthenticatorConfig.staticAuthenticatorActivityClassName,
            ).iBinder
        } else {
            null
        }
    }
}
