/*
 * Collects the recovery code in a pin-entry field and hands it to the presenter. After inflation
 * it binds the field, creates the loading dialog, posts a keyboard runnable to the view's message
 * queue and attaches the change listener. Confirm checks the code's length, shows loading and
 * sends the digits converted to English numerals. Each error path closes loading, shows an error
 * dialog and tints the field red.
 */
package cab.snapp.passenger.units.signup.recover.confirm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.galdeto.passenger.R;

import app.deeplink.NoInternetDialog;
import signup.recover.confirm.RecoverAccountOtpPresenter;
import signup.recover.confirm.RecoverAccountOtpTextListener;
import signup.recover.confirm.RecoverAccountShowKeyboardRunnable;
import app.ui.animation.LocaleTextKt;
import app.ui.animation.TextWatchers;
import app.ui.animation.ViewResourcesKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.snapp.arch.protocol.BaseView;
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

import kotlin.jvm.internal.Ref;

public class SignupConfirmRecoverAccountView extends LinearLayout implements BaseView<RecoverAccountOtpPresenter> {

    public static final int CODE_LENGTH = 6;

    @BindView(R.id.view_signup_revamp_confirm_recover_account_input_otp_edit_text)
    public SnappPinEntryEditText codeEditText;

    public RecoverAccountOtpPresenter presenter;
    public NoInternetDialog loadingDialog;


    public Unbinder unbinder;

    public SignupConfirmRecoverAccountView(final Context context) {
        super(context);
    }

    public SignupConfirmRecoverAccountView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupConfirmRecoverAccountView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this, SignupConfirmRecoverAccountView.this);
        loadingDialog = new NoInternetDialog(getContext());
        post(new RecoverAccountShowKeyboardRunnable(this));
        setOtpChangeListener();
    }

    public void showError(String error) {
        // A null or empty message falls back to the generic view_log_in_error text.
        if (error == null || error.isEmpty()) {
            error = ViewResourcesKt.getString(this, R.string.view_log_in_error, "");
        }
        // Every error, including the length check in onConfirmClicked, closes the loading dialog
        // and marks the field.
        loadingDialog.hideLoadingDialog();
        loadingDialog.showErrorDialog(error);
        setOtpEditTextError(true, R.color.error_red);
    }

    public void showError(int error) {
        // Zero counts as no message and is ignored; any other id is resolved and shown through
        // showError(String).
        if (error != 0) {
            showError(ViewResourcesKt.getString(this, error, ""));
        }
    }

    public void loginSucceed() {
        loadingDialog.hideLoadingDialog();
    }

    @Override public void setPresenter(RecoverAccountOtpPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOtpEditTextError(boolean error, int colorRes) {
        codeEditText.setError(error);
        // The color is applied only when resources are available, but the error flag is set either
        // way.
        if (getResources() != null) {
            codeEditText.setTextColor(ViewResourcesKt.getColor(this, colorRes));
        }
    }

    @OnClick(R.id.view_signup_two_step_auth_confirm_btn)
    public void onConfirmClicked() {
        if (presenter != null) {
            final String code = (codeEditText.getText() != null) ? codeEditText.getText().toString() : null;
            // Only an entry of exactly 6 characters passes. A 5-digit code shows
            // signup_revamp_code_error and returns before loading starts.
            if (code == null || code.length() != 6) {
                showError(ViewResourcesKt.getString(this, R.string.signup_revamp_code_error, ""));
                return;
            }
            loadingDialog.showLoadingDialog();
            // Digits pass through convertToEnglishNumber before the presenter sees them.
            presenter.onConfirmClicked(LocaleTextKt.convertToEnglishNumber(code));
        }
    }

    public void setOtpChangeListener() {
        // Ref.BooleanRef is a mutable box, so the listener can read and clear this flag, which
        // starts true, across text changes.
        Ref.BooleanRef isFirstChange = new Ref.BooleanRef();
        isFirstChange.element = true;
        TextWatchers.afterTextChanged(codeEditText, new RecoverAccountOtpTextListener(this, isFirstChange));
    }

}
