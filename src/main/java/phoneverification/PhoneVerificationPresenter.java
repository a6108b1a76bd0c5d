/*
 * Drives the phone verification screen from the interactor's results. Successful sends start the
 * code countdown, and send failures and limits end it and show the resend action. A verified or
 * blocked passenger makes it ask the interactor to finish the flow. Taps on confirm and resend go
 * the other way, to the interactor.
 */
package phoneverification;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.phone_verification.PhoneVerificationView;

/** Shows the phone verification's state: the number, the code's countdown, errors. */
public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationView, PhoneVerificationInteractor> {

    /** The countdown runs (1) or is over and a new code may be asked for (2). */
    public static final int TIMER_RUNNING = 1;
    public static final int TIMER_FINISHED = 2;

    /**
     * At most one countdown exists, since updateTimerState cancels this one before any new one
     * starts.
     */
    private CodeExpireTimer timer;

    public void onInitialize(String cellphone) {
        if (getView() != null) {
            getView().setPhoneNumber(cellphone);
        }
    }

    public void updateTimerState(int state) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Any state other than TIMER_RUNNING leaves no timer. The 0 passed on success also hides
        // resend, since only TIMER_FINISHED shows it.
        if (state == TIMER_RUNNING) {
            timer = new CodeExpireTimer(this, 60000, 1000);
            timer.start();
        }
        if (getView() != null) {
            getView().setResendVisible(state == TIMER_FINISHED);
        }
    }

    public void onConfirmClicked(String code) {
        // Only a six-character code is sent on; for example "12345" shows the code error and never
        // reaches the interactor.
        if (code == null || code.length() != 6) {
            showError(R.string.signup_revamp_code_error);
        } else if (getInteractor() != null) {
            getInteractor().verifyCode(code);
        }
    }

    public void onResendClicked() {
        if (getInteractor() != null) {
            getInteractor().resendCode();
        }
    }

    public void onSendCodeBySmsSuccess() {
        updateTimerState(TIMER_RUNNING);
    }

    public void onSendCodeBySmsError() {
        updateTimerState(TIMER_FINISHED);
        showError(R.string.signup_revamp_retry);
    }

    public void onDailyLimitForSmsExceeded() {
        updateTimerState(TIMER_FINISHED);
        showError(R.string.phone_verification_daily_limit);
    }

    public void onDailyLimitForCallExceeded() {
        // Handled exactly like the SMS limit: the countdown ends and the same message shows.
        onDailyLimitForSmsExceeded();
    }

    public void onUserIsBlocked(String message) {
        if (getInteractor() != null) {
            getInteractor().finishBlocked();
        }
    }

    public void onCodeIsWrong() {
        showError(R.string.invalid_code);
    }

    public void onPhoneVerifyError() {
        showError(R.string.error);
    }

    public void onPhoneVerifySuccess() {
        updateTimerState(0);
        if (getInteractor() != null) {
            getInteractor().finishVerified();
        }
    }

    private void showError(int message) {
        if (getView() != null) {
            getView().showError(message);
        }
    }
}
