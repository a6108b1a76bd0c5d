/*
 * Drives the OTP expiry countdown. Each tick pushes the remaining milliseconds to the presenter's
 * current view. When the countdown finishes, the view shows the expired message, empties the input
 * and reveals the resend button.
 */
package signup.otp;

import android.os.CountDownTimer;

import cab.snapp.passenger.units.signup.otp.SignupOtpView;

public class OtpCountDownTimer extends CountDownTimer {
    public final SignupOtpPresenter presenter;

    public OtpCountDownTimer(SignupOtpPresenter signupOtpPresenter, long timeMillisInFuture, long period) {
        super(timeMillisInFuture, period);
        this.presenter = signupOtpPresenter;
    }

    @Override
    public void onFinish() {
        SignupOtpView view = this.presenter.getView();
        // The view is read again from the presenter on each callback because it can be detached
        // while the timer keeps running; with no view, the update is dropped.
        if (this.presenter.getView() != null) {
            view.showCodeExpiredText();
            view.clearInput();
            view.showResendButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().setTimerTime(millisUntilFinished);
        }
    }
}
