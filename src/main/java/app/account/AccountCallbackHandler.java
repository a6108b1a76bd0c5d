/*
 * Opens the activity class that the account manager reports once an account request completes,
 * copying the stored extras into the intent. A null context, or any exception while getting the
 * result or starting the activity, ends the callback without opening anything.
 */
package app.account;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.account.UserAccountManager;

public class AccountCallbackHandler implements AccountManagerCallback<Bundle> {

    public final UserAccountManager activityRouter;
    public final Context context;
    public final Bundle extras;

    public AccountCallbackHandler(UserAccountManager activityRouter, Context context, Bundle extras) {
        this.activityRouter = activityRouter;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            if (context == null) {
                return;
            }
            // getResult blocks until the request finishes and throws if it failed or was
            // cancelled, so the activity opens only after success; the returned bundle is not
            // read.
            Bundle bnd = future.getResult();
            Intent intent = new Intent(context, activityRouter.getAuthenticatorActivity());
            intent.putExtras(extras);
            // The context may not be an activity, and Android requires a new task to start an
            // activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            // The account request failed or was cancelled; nothing is opened
        }
    }
}
