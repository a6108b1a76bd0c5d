package app.signup;

import androidx.annotation.NonNull;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import cab.snapp.passenger.units.signup.otp.SignupOtpController;

public class SignupRouter extends BaseRouter<SignupInteractor> {

    /**
     * Route to sign-up OTP unit
     *
     * @param phoneNumber the phone number that otp must send to
     */
    public void routeToSignupOtp(@NonNull String phoneNumber) {
        // The phone number goes in the bundle built by the OTP controller; it arrives here in
        // locale digits.
        navigateTo(R.id.action_signupRevampController_to_signupOtpController, SignupOtpController.newDataBundle(phoneNumber));
    }
}
