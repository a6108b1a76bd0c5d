/*
 * Leaves the splash screen for one of three destinations, using intents from BaseApplication's
 * compass. The cab and super-app routes close every activity in the task and start the target in a
 * new task. The sign-up route opens on top of the splash screen.
 */
package cab.snapp.passenger.units.splash;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import app.rider.passenger.BaseApplication;

public class SplashRouter extends BaseRouter<SplashInteractor> {

    public void routeToMainController(Activity activity) {
        Intent intent = BaseApplication.getSuperAppCompass().openCab();
        // setFlags replaces any flags the compass put on the intent, and addFlags then adds
        // CLEAR_TOP to that set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Finishes this activity and the ones below it in the same task before the target is
        // started, so Back from the target cannot return to the splash screen.
        ActivityCompat.finishAffinity(activity);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void routeToSuperAppActivity(Activity activity) {
        final Intent intent = BaseApplication.getSuperAppCompass().openSuperApp();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityCompat.finishAffinity(activity);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * The splash activity is not finished here, so it stays below the sign-up screen.
     */
    public void routeToSignupController(Activity activity) {
        activity.startActivity(BaseApplication.getSuperAppCompass().openSignUp());
        activity.overridePendingTransition(R.anim.fragment_animation_enter_from_down, R.anim.anim_nothing);
    }
}
