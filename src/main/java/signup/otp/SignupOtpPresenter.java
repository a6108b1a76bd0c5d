/*
 * Turns interactor events into view updates for the OTP screen and turns typed input into
 * verification requests. onInitialize owns the countdown: it replaces any running timer and
 * installs a text watcher that normalizes digits and submits the code once it has six characters.
 * cancelTimer stops and drops the timer; back navigation and the interactor's detach both call it.
 * Each view and interactor access is null-checked, so calls after detach do nothing.
 */
package signup.otp;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import app.galdeto.passenger.R;

import app.deeplink.NoInternetDialog;
import app.deeplink.LocaleUtils;
import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.LocaleTextKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.signup.otp.SignupOtpView;

public class SignupOtpPresenter extends BasePresenter<SignupOtpView, SignupOtpInteractor> {

    /**
     * The field is null when no countdown is running; onInitialize and cancelTimer keep at most
     * one timer alive.
     */
    public CountDownTimer timer;

    public void onInitialize(String phoneNumber) {
        // Cancelling first stops an old timer from writing to the view alongside the new one after
        // a resend.
        if (timer != null) {
            timer.cancel();
        }
        // The timer runs for 60000 ms and ticks every 1000 ms, so the view gets about sixty
        // updates before onFinish.
        timer = new OtpCountDownTimer(SignupOtpPresenter.this, 60000, 1000);
        timer.start();
        if (getView() != null) {
            SignupOtpView view = getView();
            view.hideResendButton();
            view.setPhoneNumber(phoneNumber);
            view.setOtpChangeListener(new TextWatcher() {
                // guards against re-entry while the normalized text is written back
                private boolean textChangeEnabled = true;

                @Override
                public void afterTextChanged(Editable editable) {
                    if (getView() == null) {
                        return;
                    }
                    String changedOtpText;
                    if (textChangeEnabled) {

                        // Empty input only resets the error color; nothing is submitted.
                        if (editable == null || editable.toString().isEmpty()) {
                            getView().setOtpEditTextError(false, R.color.carbon_gray);
                            return;
                        } else {
                            // The text is rewritten with digits for the current locale, and
                            // writing it back fires this watcher again.
                            changedOtpText = LocaleUtils.changeNumbersBasedOnCurrentLocale(editable.toString());
                            getView().setOtpEditTextError(false, R.color.carbon_gray);
                            // The flag is cleared before setOtpText and restored after it, so the
                            // nested callback skips its work instead of rewriting the text again.
                            textChangeEnabled = false;
                            getView().setOtpText(changedOtpText);
                            getView().setOtpCursorPosition(changedOtpText.length());
                            textChangeEnabled = true;

                            if (getInteractor() != null) {
                                // A code is submitted only at exactly six characters: the sixth
                                // digit sends it, and a seventh does not send again. The digits
                                // are converted to English form here and converted once more in
                                // the interactor.
                                if (changedOtpText.length() == 6) {
                                    getInteractor().sendValidationCode(LocaleTextKt.convertToEnglishNumber(changedOtpText));
                                }
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });
        }
        setStatusBarColor();
    }

    public void hideKeyBoard() {
        if (getView() != null) {
            getView().hideKeyboard();
        }
    }

    /**
     * Navigation is requested before the timer is cancelled; with no interactor attached, neither
     * happens.
     */
    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
            cancelTimer();
        }
    }

    /**
     * The status bar color applies only when the view's context is an Activity; with other
     * contexts the status bar is left as is.
     */
    public void setStatusBarColor() {
        if (getView() == null) {
            return;
        }

        if (getView().getContext() instanceof Activity) {
            AndroidUtilsKt.setStatusBarColorRes((Activity) getView().getContext(), R.color.white);
        }
    }

    public void onNoInternetConnection() {
        if (getView() == null || getView().getContext() == null) return;
        new NoInternetDialog(getView().getContext()).showNoInternetDialog();
    }


    /**
     * Requests a new code and clears the error color left by the previous attempt; the resend
     * consumers handle the result.
     */
    public void retry() {
        if (getInteractor() != null) {
            getInteractor().retrySendOtpCode();
        }
        if (getView() != null) {
            getView().setOtpEditTextError(false, R.color.carbon_gray);
        }
    }

    /**
     * Nulling the field tells onInitialize and later calls that no timer is running.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * errorRsc is a string resource id, which is passed on to the view.
     */
    public void showError(int errorRsc) {
        SignupOtpView view = getView();
        if (view == null) {
            return;
        }
        view.showError(errorRsc);
    }

    public void showLoading() {
        if (!(getView() == null)) {
            getView().showLoading();
        }
    }

    public void hideLoading() {
        if (!(getView() == null)) {
            getView().hideLoading();
        }
    }
}
