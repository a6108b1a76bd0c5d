/*
 * Shows the phone-number entry form. It binds its child views when inflated and forwards back and
 * next-step clicks to a presenter supplied later through setPresenter. The presenter drives the
 * form through the public methods: it reads the number, attaches a text watcher, toggles the
 * next-step and clear buttons, and rewrites the text and cursor. Clicks that arrive before a
 * presenter is set are dropped, and the loading dialog exists only once inflation has finished.
 */
package cab.snapp.passenger.units.signup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.signup.ShowKeyboardRunnable;
import app.signup.SignupPresenter;
import app.ui.animation.ViewExtensions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cab.snapp.arch.protocol.BaseView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupRevampView extends LinearLayout implements BaseView<SignupPresenter> {

    @BindView(R.id.view_signup_revamp_input_phone_number_clearable_edit_text)
    public TextInputEditText phoneNumberEditText;

    @BindView(R.id.view_signup_revamp_input_phone_number_text_input_layout)
    public TextInputLayout phoneNumberLayout;

    @BindView(R.id.view_signup_revamp_next_step_btn)
    public MaterialButton nextStepButton;

    @BindView(R.id.view_signup_revamp_phone_number_clear_text_ib)
    public AppCompatImageButton clearTextImageButton;

    /**
     * Created in onFinishInflate; showLoading and hideLoading do nothing while it is null.
     */
    public NoInternetDialog loadingDialogManager;
    public SignupPresenter presenter;


    public SignupRevampView(Context context) {
        super(context);
    }

    public SignupRevampView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupRevampView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run before any bound field below is touched, because it fills those fields from
        // this view's own children.
        ButterKnife.bind(this, this);

        loadingDialogManager = new NoInternetDialog(getContext());

        // The button starts disabled so an empty number cannot be sent; enableSendButton turns it
        // back on.
        disableSendButton();

        // Posted rather than run directly, so the keyboard request runs on a later pass of the UI
        // message queue, after inflation completes.
        post(new ShowKeyboardRunnable(this));

        // Aligns the digits to the reading direction of the current locale. Fixed LEFT and RIGHT
        // are used instead of start and end, which is why the RTL lint warning is suppressed
        // above.
        if (LocaleUtils.isCurrentLocalRtl()) {
            phoneNumberEditText.setGravity(Gravity.RIGHT);
        } else {
            phoneNumberEditText.setGravity(Gravity.LEFT);
        }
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

    public String getPhoneNumber() {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        return String.valueOf(phoneNumberEditText.getText());
    }

    public void setPhoneTextChangeListener(TextWatcher phoneNumberChangeListener) {
        // Adds rather than replaces, so calling this twice leaves both watchers active.
        phoneNumberEditText.addTextChangedListener(phoneNumberChangeListener);
    }

    public void disableSendButton() {
        ViewExtensions.disabled(nextStepButton);
    }

    public void enableSendButton() {
        ViewExtensions.enabled(nextStepButton);
    }

    @OnClick(R.id.close_signup)
    public void onBackClicked() {
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @OnClick(R.id.view_signup_revamp_next_step_btn)
    public void sendPhoneNumber() {
        if (presenter != null) {
            presenter.onSendPhoneNumberClicked();
        }
    }

    @OnClick(R.id.view_signup_revamp_phone_number_clear_text_ib)
    public void onClearTextClicked() {
        // Null empties the field, and the change still reaches any watcher added through
        // setPhoneTextChangeListener.
        phoneNumberEditText.setText(null);
    }

    @Override
    public void setPresenter(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    public void setPhoneText(String phoneNumber) {
        phoneNumberEditText.setText(phoneNumber);
    }

    /**
     * length must lie within the current text, or EditText throws IndexOutOfBoundsException;
     * passing the text length puts the cursor at the end.
     */
    public void setPhoneTextSelection(int length) {
        phoneNumberEditText.setSelection(length);
    }

    public void showClearTextButton() {
        ViewExtensions.visible(clearTextImageButton);
    }

    public void hideClearTextButton() {
        ViewExtensions.gone(clearTextImageButton);
    }

}
