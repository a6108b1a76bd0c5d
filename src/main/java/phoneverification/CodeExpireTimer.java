/*
 * Countdown that rewrites the last word of the code-expiry label with the remaining seconds on
 * each tick. When it ends, it asks the presenter to set the timer state to 2.
 */
package phoneverification;

import android.os.CountDownTimer;

import cab.snapp.passenger.units.phone_verification.PhoneVerificationView;

import app.deeplink.LocaleUtils;

public class CodeExpireTimer extends CountDownTimer {
    public final PhoneVerificationPresenter presenter;

    public CodeExpireTimer(final PhoneVerificationPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final PhoneVerificationView view = presenter.getView();
        if (view == null) {
            return;
        }
        final String title = view.getCodeExpireTimeText();
        // The label shows whole seconds as 00:ss, padded below ten: 7500 ms gives 7 and "00:07",
        // while 12000 ms gives "00:12".
        final long minuteSec = millisUntilFinished / 1000;
        String timePrefix = "00:0";
        if (minuteSec >= 10) {
            timePrefix = "00:";
        }
        String maskedTime = LocaleUtils.changeNumbersBasedOnCurrentLocale(timePrefix + minuteSec);
        // The text up to and including the last space is kept, so "Expires in 00:09" becomes
        // "Expires in 00:08". If there is no space, lastIndexOf gives -1 and the whole text is
        // replaced.
        String finalTitle = (title.substring(0, title.lastIndexOf(" ") + 1)) + maskedTime;
        view.setCodeExpireTimeText(finalTitle);
    }

    @Override
    public void onFinish() {
        this.presenter.updateTimerState(2);
    }
}
