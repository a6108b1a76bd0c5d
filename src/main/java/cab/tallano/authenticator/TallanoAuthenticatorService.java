/*
 * Binds callers to an account authenticator built with this service and the activity class stored
 * in ActivityClassHolder, and refuses the bind with null when either the package name or that
 * class is missing.
 */
package cab.tallano.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.account.AccountAuthenticator;
import app.account.ActivityClassHolder;

/**
 * Account Authenticator Service
 */
public class TallanoAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {

        if (getPackageName() == null)
            return null;

        if (ActivityClassHolder.activityClass == null)
            return null;

        return new AccountAuthenticator(this, ActivityClassHolder.activityClass).getIBinder();
    }
}
