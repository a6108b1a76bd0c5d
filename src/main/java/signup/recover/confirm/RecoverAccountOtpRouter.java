package signup.recover.confirm;

import android.app.Activity;
import android.content.Intent;

import cab.snapp.arch.protocol.BaseRouter;
import app.rider.app_starter.LauncherActivity;

public class RecoverAccountOtpRouter extends BaseRouter<RecoverAccountOtpInteractor> {

    /**
     * When the account is created, no matter how, we want to
     * start the app from the beginning
     */
    public void navigateToSplash(Activity activity) {
        // Restarts at the launcher with the task cleared.
        Intent intent = new Intent(activity, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current activity is finished before the launcher starts.
        activity.finish();
        activity.startActivity(intent);
        // Zero for both animations means no transition is shown.
        activity.overridePendingTransition(0, 0);
    }

}
