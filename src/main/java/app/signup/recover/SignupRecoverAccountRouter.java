/*
 * Moves from the recover account screen to its confirm screen, packing the access token into that
 * screen's data bundle. Nothing happens without a navigation controller.
 */
package app.signup.recover;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import cab.snapp.passenger.units.signup.recover.confirm.SignupConfirmRecoverAccountController;

public class SignupRecoverAccountRouter extends BaseRouter<SignupRecoverAccountInteractor> {

    public void routeToSignupRecoverAccountConfirm(String accessToken) {
        if (getNavigationController() != null) {
            navigateTo(R.id.action_signupRecoverAccountController_to_signupConfirmRecoverAccountController,
                    SignupConfirmRecoverAccountController.newDataBundle(accessToken));
        }
    }
}
