/*
 * Shows the one-time-code entry screen: a pin field limited to six characters, a countdown line, a
 * resend button, and a subtitle naming the phone number. After inflation it binds its children,
 * hides the resend button and requests the keyboard. The presenter then pushes state in through
 * setTimerTime, showCodeExpiredText, showResendButton and the error and loading methods. User
 * actions flow back to the presenter: back and change-number both map to onBackClicked, and resend
 * maps to retry.
 */
package cab.snapp.passenger.units.signup.otp;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cab.snapp.arch.protocol.BaseView;
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

import com.google.android.material.button.MaterialButton;

import signup.otp.HideKeyboardRunnable;
import signup.otp.ShowKeyboardRunnable;
import signup.otp.SignupOtpPresenter;

public class SignupOtpView extends RelativeLayout implements BaseView<SignupOtpPresenter> {
    @BindView(R.id.view_signup_revamp_input_otp_edit_text)
    public SnappPinEntryEditText otpEditText;

    @BindView(R.id.view_signup_revamp_timer_otp_text)
    public TextView otpTimerText;

    @BindView(R.id.view_signup_revamp_resend_button)
    public MaterialButton resendButton;

    @BindView(R.id.view_signup_revamp_subtitle_textview)
    public AppCompatTextView subtitleTextview;

    public NoInternetDialog loadingDialogManager;
    public SignupOtpPresenter presenter;

    public SignupOtpView(Context context) {
        super(context);
    }

    public SignupOtpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupOtpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        loadingDialogManager = new NoInternetDialog(getContext());

        // Resend stays hidden until the presenter calls showResendButton.
        hideResendButton();

        otpEditText.setMaxLength(6);
        post(new ShowKeyboardRunnable(this));
    }

    @Override
    public void setPresenter(SignupOtpPresenter presenter) {
        this.presenter = presenter;
    }

    public void setPhoneNumber(String phoneNumber) {
        // Formats the subtitle resource with the phone number. The SPANNABLE buffer type makes the
        // stored text a Spannable so spans can be applied to it.
        String subtitle = ViewResourcesKt.getString(this, R.string.signup_revamp_otp_subtitle, phoneNumber, "");
        subtitleTextview.setTextColor(ViewResourcesKt.getColor(this, R.color.grayish_brown));
        subtitleTextview.setText(subtitle, TextView.BufferType.SPANNABLE);
    }

    public void setOtpText(String otpText) {
        otpEditText.setText(otpText);
    }

    public void setOtpCursorPosition(int position) {
        otpEditText.setSelection(position);
    }

    public void hideKeyboard() {
        // Posted like the show request in onFinishInflate, so it runs on a later pass of the UI
        // message queue.
        post(new HideKeyboardRunnable(this));
    }

    /**
     * time is in milliseconds and is shown as whole seconds with at least two digits: 9500 gives
     * 9, shown as 09; 12000 gives 12; 125000 gives 125.
     */
    public void setTimerTime(long time) {
        long timeToShow = time / 1000L;
        StringBuilder builder = new StringBuilder();
        if (timeToShow >= 10L) {
            builder.append("");
        } else {
            builder.append("0");
        }
        builder.append(timeToShow);
        // Digits are converted to the current locale's numerals before the localized time suffix
        // is added after a space.
        String textToShow = LocaleUtils.changeNumbersBasedOnCurrentLocale(builder.toString());
        textToShow = textToShow + " " + ViewResourcesKt.getString(this, R.string.signup_revamp_otp_time, "");
        otpTimerText.setText(textToShow);
    }

    public void showCodeExpiredText() {
        // Switches to the primary color. setTimerTime only changes the text, so this color stays
        // after a later countdown update.
        otpTimerText.setText(R.string.signup_revamp_otp_didnt_get_code);
        otpTimerText.setTextColor(ViewResourcesKt.getColor(this, R.color.colorPrimary));
    }

    @OnClick(R.id.back_signup)
    public void onBackClicked() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    /**
     * Reuses the back action, so changing the number leaves this step the same way back does.
     */
    @OnClick(R.id.view_signup_revamp_change_phone_textview)
    public void changeNumber() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @OnClick(R.id.view_signup_revamp_resend_button)
    public void setResendButtonClick() {
        if (presenter != null) {
            presenter.retry();
        }
    }

    public void clearInput() {
        // Watchers added through setOtpChangeListener are notified of this change too.
        otpEditText.setText("");
    }

    public String getOtp() {
        // As on the phone screen, a null Editable becomes the text "null".
        return String.valueOf(otpEditText.getText());
    }

    public void showError(String text) {
        if (loadingDialogManager != null) {
            loadingDialogManager.showErrorDialog(text);
        }
    }

    public void showError(@StringRes int titleRes) {
        // Resolves the resource and routes it through the text overload, so the null check on the
        // dialog lives in one place.
        showError(ViewResourcesKt.getString(this, titleRes, ""));
    }

    public void showLoading() {
        if (loadingDialogManager != null) {
            loadingDialogManager.showLoadingDialog();
        }
    }

    public void hideLoading() {
        if (loadingDialogManager != null) {
            loadingDialogManager.hideLoadingDialog();
        }
    }

    /**
     * textColor is a color resource id, not a color value; it is resolved through the view's
     * resources before it is applied.
     */
    public void setOtpEditTextError(boolean isError, @ColorRes int textColor) {
        otpEditText.setError(isError);
        if (this.getResources() != null) {
            otpEditText.setTextColor(ViewResourcesKt.getColor(this, textColor));
        }
    }

    public void setOtpChangeListener(TextWatcher textWatcher) {
        otpEditText.addTextChangedListener(textWatcher);
    }

    public void showResendButton() {
        ViewExtensions.visible(resendButton);
    }

    public void hideResendButton() {
        ViewExtensions.gone(resendButton);
    }
}
