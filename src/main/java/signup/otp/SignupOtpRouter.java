/*
 * Maps verification outcomes to navigation: new users go to the profile step, accounts that need a
 * second factor go to two-step auth, and completed logins restart the app at the launcher.
 */
package signup.otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import app.rider.app_starter.LauncherActivity;
import cab.tallano.passenger.units.signup.profile.SignupProfileController;
import cab.snapp.passenger.units.signup.tsa.SignupTwoStepAuthController;

public class SignupOtpRouter extends BaseRouter<SignupOtpInteractor> {

    public void routeToSignupProfile(String accessToken, boolean isEmailRequired, String phoneNumber) {
        // The target controller builds the argument bundle, so the keys match on both sides.
        Bundle bundle = SignupProfileController.newDataBundle(accessToken, isEmailRequired, phoneNumber);
        navigateTo(R.id.action_signupOtpController_to_signupProfileController, bundle);
    }

    public void goToSplash(Activity activity) {
        Intent intent = new Intent(activity, LauncherActivity.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TASK needs Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current activity is finished before the launcher starts in a cleared task. The zero
        // transitions suppress the switch animation.
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public void routeToSignupTwoStepAuth(String email, String phoneNumber) {
        Bundle args = SignupTwoStepAuthController.newDataBundle(email, phoneNumber);
        navigateTo(R.id.action_signupOtpController_to_signupTwoStepAuthController, args);
    }
}
