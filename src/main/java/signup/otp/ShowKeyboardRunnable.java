/*
 * Wraps one call that shows the soft keyboard for a view's OTP input field, so that the call can
 * be posted or run later as a Runnable.
 */
package signup.otp;

import app.ui.animation.KeyboardKt;

import cab.snapp.passenger.units.signup.otp.SignupOtpView;

public final class ShowKeyboardRunnable implements Runnable {
    public final SignupOtpView view;

    public ShowKeyboardRunnable(SignupOtpView signupOtpView) {
        this.view = signupOtpView;
    }

    @Override
    public final void run() {
        KeyboardKt.showSoftKeyboard(this.view.otpEditText);
    }
}
