/*
 * Navigation for the signup profile screen. Back goes to the phone number screen, and recovery
 * goes to the recover account screen with a data bundle; both need a navigation controller.
 * navigateToSplash and restartActivity leave the navigation graph entirely.
 */
package app.signup.profile;

import android.app.Activity;
import android.content.Intent;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import app.rider.passenger.BaseApplication;
import app.rider.app_starter.LauncherActivity;
import cab.snapp.passenger.units.signup.recover.SignupRecoverAccountController;

public class SignupProfileRouter extends BaseRouter<SignupProfileInteractor> {

    public void navigatetoPhoneNumber() {
        if (getNavigationController() != null) {
            navigateTo(R.id.action_signupProfileController_to_signupRevampController);
        }
    }

    public void routeToSignupRecoverAccount(String accessToken, String email, String phoneNumber) {
        if (getNavigationController() != null) {
            navigateTo(R.id.action_signupProfileController_to_signupRecoverAccountController,
                SignupRecoverAccountController.newDataBundle(accessToken, email, phoneNumber));
        }
    }

    /**
     * The new-task and clear-task flags drop the current back stack so the launcher starts fresh,
     * and passing zero to overridePendingTransition skips the animation. SignupSuccessConsumer
     * calls this after the account is created.
     */
    public void navigateToSplash(Activity activity) {
        Intent intent = new Intent(activity, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public void restartActivity() {
        BaseApplication.doRestart();
    }
}
