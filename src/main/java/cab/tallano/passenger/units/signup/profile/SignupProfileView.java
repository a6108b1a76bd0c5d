/*
 * A LinearLayout screen that collects a full name and an optional or mandatory email, validates
 * them, and passes them to the presenter's interactor. After inflation ButterKnife fills the view
 * fields. Text watchers then re-run silent validation on each edit, which enables or disables the
 * next button and shows or hides each clear button. Clicking next runs the same validation with
 * messages shown. Only if it passes are the email and name sent. Every click handler does nothing
 * until setPresenter supplies a presenter. emailIsMandatory, set through setEmailIsMandatory,
 * changes how the email rule is judged.
 */
package cab.tallano.passenger.units.signup.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.handlers.CustomToast;
import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.KeyboardKt;
import app.ui.animation.Validators;
import app.ui.animation.ViewResourcesKt;
import app.ui.animation.ViewExtensions;
import app.deeplink.NoInternetDialog;
import app.deeplink.LocaleUtils;
import app.signup.profile.RecoverAccountClickListener;
import app.signup.profile.DismissDialogClickListener;
import app.signup.profile.SignupProfilePresenter;

public class SignupProfileView extends LinearLayout implements BaseView<SignupProfilePresenter> {

    @BindView(R.id.view_signup_revamp_input_full_name_clearable_edit_text)
    public TextInputEditText fullNameEditText;
    @BindView(R.id.view_signup_revamp_input_email_clearable_edit_text)
    public TextInputEditText emailEditText;
    @BindView(R.id.view_signup_revamp_input_full_name_text_input_layout)
    public TextInputLayout fullNameEditTextLayout;
    @BindView(R.id.view_signup_revamp_input_email_text_input_layout)
    public TextInputLayout emailEditTextLayout;

    @BindView(R.id.view_signup_revamp_input_email_title_text_view)
    public AppCompatTextView emailTitleTextView;
    @BindView(R.id.view_signup_revamp_next_step_btn)
    public MaterialButton nextStepButton;

    @BindView(R.id.view_signup_revamp_input_full_name_clear_text_ib)
    public AppCompatImageButton clearFullNameImageButton;
    @BindView(R.id.view_signup_revamp_input_email_clear_text_ib)
    public AppCompatImageButton clearEmailImageButton;

    /**
     * Returned by ButterKnife.bind, which lets the bindings be cleared later.
     */
    public Unbinder unbinder;
    public SignupProfilePresenter presenter;

    public NoInternetDialog loadingDialog;
    /**
     * Read by hasInputErrors. When false, an empty email is accepted; when true, it is an error.
     */
    public boolean emailIsMandatory = false;
    /**
     * Holds the last recovery sheet so showRecoverDialog can close it before building a new one.
     */
    public BottomSheetDialog recoverDialog;

    public SignupProfileView(Context context) {
        super(context);
    }

    public SignupProfileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the watchers and updateNextButtonState below, because they read the
        // bound fields. Without it they would be null.
        unbinder = ButterKnife.bind(this, this);
        loadingDialog = new NoInternetDialog(this.getContext());

        // The status bar colour can only be set through an Activity. With any other kind of
        // context this step is skipped.
        if (getContext() instanceof Activity) {
            AndroidUtilsKt.setStatusBarColorRes((Activity) getContext(), R.color.white);
        }

        fullNameEditText.addTextChangedListener(fullNameTextWatcher);
        emailEditText.addTextChangedListener(emailTextWatcher);
        // Sets the starting button state before any typing. With both fields empty the name rule
        // fails, so the button starts disabled.
        updateNextButtonState();
        // Text alignment follows the locale direction: right-aligned for right-to-left locales,
        // left-aligned otherwise.
        if (LocaleUtils.isCurrentLocalRtl()) {
            emailEditText.setGravity(Gravity.RIGHT);
            fullNameEditText.setGravity(Gravity.RIGHT);
        } else {
            emailEditText.setGravity(Gravity.LEFT);
            fullNameEditText.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Only afterTextChanged does work. It re-checks the button state silently and shows the clear
     * button only while the field holds text.
     */
    public TextWatcher fullNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateNextButtonState();
            if (editable == null || editable.toString().isEmpty()) {
                ViewExtensions.gone(clearFullNameImageButton);
            } else {
                ViewExtensions.visible(clearFullNameImageButton);
            }
        }
    };

    public TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateNextButtonState();
            // Removes any error left by a failed submit as soon as the email is edited.
            emailEditTextLayout.setError(null);
            if (editable == null || editable.toString().isEmpty()) {
                ViewExtensions.gone(clearEmailImageButton);
            } else {
                ViewExtensions.visible(clearEmailImageButton);
            }
        }
    };

    /**
     * Passes false, so typing never shows error messages; it only toggles whether the button can
     * be pressed.
     */
    public final void updateNextButtonState() {
        if (hasInputErrors(getFullName(), getEmail(), false))
            ViewExtensions.disabled(nextStepButton);
        else ViewExtensions.enabled(nextStepButton);
    }

    /**
     * Both checks always run, so with isShowError true both fields can get a message at once. The
     * name fails only when null or empty, so "  " passes. A non-empty email fails if Validators
     * rejects it. An empty email fails only when emailIsMandatory is set. Example: name "Ana" with
     * email "" returns false when not mandatory and true when mandatory. Returns true if either
     * field failed.
     */
    public final boolean hasInputErrors(String fullName, String email, boolean isShowError) {
        boolean errorForFullName = false;
        boolean errorForEmail = false;

        if (fullName == null || fullName.isEmpty()) {
            if (isShowError) showFieldError(fullNameEditTextLayout, R.string.signup_revamp_name_mandantory);
            errorForFullName = true;
        }

        if ((email != null && !email.isEmpty() && !Validators.isEmailValid(email))
                || ((email == null || email.isEmpty()) && emailIsMandatory)) {
            if (isShowError) showFieldError(emailEditTextLayout, R.string.email_is_wrong);
            errorForEmail = true;
        }

        return errorForFullName || errorForEmail;
    }

    @OnClick(R.id.back_signup)
    public void onBackClicked() {
        if (presenter != null) presenter.onBackClicked();
    }

    /**
     * Hides the keyboard first, then validates with errors shown. The data goes to the interactor,
     * email first and then name, only when validation passes and an interactor exists.
     */
    @OnClick(R.id.view_signup_revamp_next_step_btn)
    public void sendUserProfileData() {
        if (presenter != null) {
            KeyboardKt.hideSoftKeyboard(this);
            String fullName = getFullName();
            String email = getEmail();

            if (!hasInputErrors(fullName, email, true)) {
                if (presenter.getInteractor() != null)
                    presenter.getInteractor().sendUserProfileData(email, fullName);
            }
        }
    }

    @OnClick(R.id.view_signup_revamp_input_email_clear_text_ib)
    public void clearEmailClicked() {
        // Clearing the text fires emailTextWatcher, which hides this button and updates the next
        // button.
        emailEditText.setText(null);
    }

    @OnClick(R.id.view_signup_revamp_input_full_name_clear_text_ib)
    public void clearFullNameClicked() {
        // Clearing fires fullNameTextWatcher, which hides this button and disables the next
        // button, since the name is now empty.
        fullNameEditText.setText(null);
    }

    @OnClick(R.id.view_signup_revamp_recover_account_btn)
    public void recoverAccount() {
        if (presenter != null) presenter.recoverAccount();
    }

    @Override
    public void setPresenter(SignupProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public String getFullName() {
        // String.valueOf turns the field's Editable into a plain String for validation.
        return String.valueOf(fullNameEditText.getText());
    }

    public String getEmail() {
        return String.valueOf(emailEditText.getText());
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.showLoadingDialog();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoadingDialog();
        }
    }

    /**
     * Changes the email title and the rule used by later validation. It does not re-check the next
     * button by itself.
     */
    public void setEmailIsMandatory(boolean emailIsMandatory) {
        this.emailIsMandatory = emailIsMandatory;
        if (emailIsMandatory) {
            emailTitleTextView.setText(R.string.signup_revamp_email_address_mandatory);
        } else {
            emailTitleTextView.setText(R.string.signup_revamp_email_address);
        }
    }

    /**
     * Shows the message with white text, and only when a context is present.
     */
    public void showToast(String message) {
        if (getContext() != null) {
            CustomToast
                    .makeText(
                            getContext(),
                            message
                    )
                    .textColor(
                            ViewResourcesKt.getColor(
                                    this,
                                    R.color.white
                            )
                    )
                    .show();
        }
    }

    /**
     * Any earlier sheet is dismissed and cancelled first, so repeated calls leave only one
     * recovery sheet open. Each view is looked up with a null check before its text or listener is
     * set. The no button gets a dismiss listener and the yes button a recover listener, and both
     * are given this view.
     */
    public void showRecoverDialog() {
        if (recoverDialog != null) {
            if (recoverDialog.isShowing()) recoverDialog.dismiss();
            recoverDialog.cancel();
        }

        recoverDialog = new BottomSheetDialog(getContext(), R.style.RoundLowRadiusBottomSheet);
        recoverDialog.setContentView(R.layout.view_signup_revamp_dialog);
        AppCompatTextView title = recoverDialog.findViewById(R.id.view_signup_revamp_dialog_title_tv);
        AppCompatTextView desc = recoverDialog.findViewById(R.id.view_signup_revamp_dialog_desc_tv);
        MaterialButton positiveBtn = recoverDialog.findViewById(R.id.view_signup_revamp_dialog_positive_btn);
        MaterialButton negativeBtn = recoverDialog.findViewById(R.id.view_signup_revamp_dialog_negative_btn);
        if (title != null) title.setText(ViewResourcesKt.getString(this, R.string.signup_revamp_profile_dialog_title, ""));
        if (desc != null) desc.setText(ViewResourcesKt.getString(this, R.string.signup_revamp_profile_dialog_subtitle, ""));
        if (negativeBtn != null) {
            negativeBtn.setText(ViewResourcesKt.getString(this, R.string.signup_revamp_profile_dialog_no, ""));
            negativeBtn.setOnClickListener(new DismissDialogClickListener(this));
        }
        if (positiveBtn != null) {
            positiveBtn.setText(ViewResourcesKt.getString(this, R.string.signup_revamp_profile_dialog_yes, ""));
            positiveBtn.setOnClickListener(new RecoverAccountClickListener(this));
        }

        recoverDialog.show();
    }

    public void showFieldError(@Nullable TextInputLayout textInputLayout, @StringRes final int errorMessage) {
        // A resource id of 0 means there is no message, so nothing is changed.
        if (errorMessage == 0) return;
        String message = ViewResourcesKt.getString(this, errorMessage, "");
        // Empty or missing text leaves the layout's current error as it is.
        if (textInputLayout != null && message != null && !message.isEmpty()) {
            SpannableString icon;
            if (getContext() != null) {
                // the two leading characters are replaced by the error icon
                String textPlain = "dd " + message;
                SpannableString spanString = new SpannableString(textPlain);
                Drawable drawable = ViewExtensions.getDrawable(this, R.drawable.ic_radio_error);
                if (drawable != null) {
                    // The icon is drawn at half its natural size; a 48×48 drawable becomes 24×24.
                    // The span covers characters 0 to 2. If the drawable is missing, the message
                    // keeps its plain leading characters.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                icon = spanString;
            } else {
                icon = null;
            }

            // A null value here (no context) clears the layout's error instead of setting one.
            textInputLayout.setError(icon);
        }
    }
}
