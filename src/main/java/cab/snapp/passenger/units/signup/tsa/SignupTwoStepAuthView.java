/*
 * Shows a screen where a six-digit code is typed, with the email shown in a subtitle, and passes
 * the code on to TsaPresenter. onFinishInflate must run first, because it binds codeEditText and
 * emailAddressTextView, creates the loading dialog and attaches the text watcher that the other
 * methods use. Input reaches the presenter either through the confirm button or through the
 * watcher once six characters are typed. Both paths go through onConfirmClicked, which checks the
 * length. Failures go through showError, which hides the dialog, shows a red toast and turns the
 * field red.
 */
package cab.snapp.passenger.units.signup.tsa;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.ui.animation.ViewResourcesKt;
import app.ui.handlers.TallanoToast;

import cab.snapp.arch.protocol.BaseView;
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

import signup.tsa.TsaPresenter;
import signup.tsa.TsaShowKeyboardRunnable;

public class SignupTwoStepAuthView extends LinearLayout implements BaseView<TsaPresenter> {
    /**
     * The exact length a code must have to be sent, and also the length at which typing confirms
     * without a button press.
     */
    public static final int CODE_LENGTH = 6;
    public TsaPresenter presenter;

    @BindView(R.id.view_signup_two_step_auth_email_text_view)
    public AppCompatTextView emailAddressTextView;

    @BindView(R.id.view_signup_two_step_auth_input_otp_edit_text)
    public SnappPinEntryEditText codeEditText;
    /**
     * Shown just before a code is sent, and hidden by loginSucceed or showError.
     */
    public NoInternetDialog loadingDialog;

    /**
     * Holds the binding made in onFinishInflate, whose unbind clears the bound fields and click
     * listeners.
     */
    public Unbinder binding;

    public SignupTwoStepAuthView(Context context) {
        super(context);
    }

    public SignupTwoStepAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupTwoStepAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(TsaPresenter presenter) {
        this.presenter = presenter;
    }

    public void loginSucceed() {
        loadingDialog.hideLoadingDialog();
    }

    @OnClick(R.id.view_signup_two_step_auth_back)
    public void onBackPressed() {
        // Clicks that arrive before setPresenter are ignored.
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }

    @OnClick(R.id.view_signup_two_step_auth_confirm_btn)
    public void onConfirmClicked() {
        if (presenter != null) {
            // Null text and a wrong length both go to the error branch; for example, "12345" (5
            // characters) shows signup_revamp_code_error and sends nothing.
            String code = null;
            if (codeEditText.getText() != null) {
                code = codeEditText.getText().toString();
            }
            if (code != null && code.length() == CODE_LENGTH) {
                // Shown before the presenter call, so a loginSucceed or showError made during that
                // call hides a dialog that is already up.
                loadingDialog.showLoadingDialog();
                presenter.onConfirmClicked(code);
            } else {
                showError(ViewResourcesKt.getString(this, R.string.signup_revamp_code_error, ""));
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come first, because both bound fields stay null until this runs and the watcher
        // below uses codeEditText.
        binding = ButterKnife.bind(this, this);
        loadingDialog = new NoInternetDialog(getContext());
        // Posted, so the runnable runs on a later pass of the message queue rather than during
        // inflation.
        post(new TsaShowKeyboardRunnable(this));
        codeEditText.addTextChangedListener(new TextWatcher() {
            // Cleared while the text is rewritten below so the resulting callback is ignored
            public boolean updating = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    if (s != null && !s.toString().isEmpty()) {
                        // Digits are converted for the current locale, and the converted text is
                        // what gets length-checked and sent.
                        final String rawText = LocaleUtils.changeNumbersBasedOnCurrentLocale(s.toString());

                        setOtpEditTextError(false, R.color.carbon_gray);
                        // setText triggers afterTextChanged again, and without this guard each
                        // rewrite would start another one with no end.
                        updating = false;
                        codeEditText.setText(rawText);
                        // setText moves the caret, so it is put back at the end of the text for
                        // further typing.
                        codeEditText.setSelection(rawText.length());
                        updating = true;
                        // A full code confirms itself by calling the same method as the button,
                        // with the same checks.
                        if (rawText.length() == CODE_LENGTH) {
                            onConfirmClicked();
                        }
                    } else {
                        // Clearing the field also resets the colour that an earlier error left.
                        setOtpEditTextError(false, R.color.carbon_gray);
                    }
                }
            }
        });
    }

    public void setEmailAddressInView(String email) {
        // The email is formatted into the subtitle, and its first occurrence in that text is then
        // coloured and made bold.
        String emailText = ViewResourcesKt.getString(this, R.string.signup_revamp_recover_tsa_subtitle, email, "");
        emailAddressTextView.setTextColor(ViewResourcesKt.getColor(this, R.color.grayish_brown));

        // The SPANNABLE buffer type is what lets the getText result be cast to Spannable below.
        emailAddressTextView.setText(emailText, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) emailAddressTextView.getText();
        int start = emailText.indexOf(email);
        spannable.setSpan(new ForegroundColorSpan(ViewResourcesKt.getColor(this, R.color.colorAccentDeep)), start, start + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOtpEditTextError(boolean isError, int errorColorRes) {
        codeEditText.setError(isError);
        if (getResources() != null) {
            codeEditText.setTextColor(ViewResourcesKt.getColor(this, errorColorRes));
        }
    }

    public void showError(int resourceId) {
        // Id 0 stands for "no message" and shows nothing at all, not even the fallback.
        if (resourceId != 0) {
            showError(ViewResourcesKt.getString(this, resourceId, ""));
        }
    }

    /**
     * Hides the loading dialog, shows the given message as a toast (the log-in error when it is
     * empty) and turns the code field red.
     */
    public void showError(String message) {
        if (message == null || message.isEmpty()) {
            message = ViewResourcesKt.getString(this, R.string.view_log_in_error, "");
        }
        // The dialog is hidden whether or not a context exists for the toast.
        loadingDialog.hideLoadingDialog();
        showToast(message);
        setOtpEditTextError(true, R.color.error_red);
    }

    public void showToast(String message) {
        // Without a context no toast is shown, though the field is still turned red.
        if (getContext() != null) {
            TallanoToast.makeText(getContext(), message)
                    .textColor(ViewResourcesKt.getColor(this, R.color.red))
                    .show();
        }
    }
}
