/*
 * Custom LinearLayout for the recovery screen: it shows the phone number in a highlighted subtitle
 * and collects an email address. After inflation it binds its child views through the binding
 * class, creates the loading dialog and disables the next button. The binding's next-button
 * handler then shows that dialog and sends emailAddress to the presenter. showError, hideLoading,
 * setPhoneNumber and setEmailAddress are the calls that update the screen from outside, and errors
 * appear under the email field with an icon added by buildErrorSpannable.
 */
package cab.snapp.passenger.units.signup.recover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.signup.recover.EmailTextWatcher;
import app.signup.recover.SignupRecoverAccountPresenter;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.snapp.arch.protocol.BaseView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupRecoverAccountView extends LinearLayout implements BaseView<SignupRecoverAccountPresenter> {

    @BindView(R.id.view_signup_revamp_signup_recover_next)
    public MaterialButton nextStepButton;

    @BindView(R.id.view_signup_revamp_signup_recover_email_input_layout)
    public TextInputLayout emailInput;

    @BindView(R.id.view_signup_revamp_recover_email_clear_text_ib)
    public AppCompatImageButton clearEmailImageButton;

    @BindView(R.id.view_signup_revamp_signup_recover_email_input)
    public TextInputEditText emailEditText;

    @BindView(R.id.view_signup_revamp_signup_recover_subtitle)
    public AppCompatTextView subTitlePhoneNumberTextView;

    /**
     * The next-button handler in the binding sends this value as it is, and setEmailAddress keeps
     * it in step with the edit text.
     */
    public String emailAddress;
    /**
     * Created in onFinishInflate, shown by the next-button click and closed by hideLoading.
     */
    public NoInternetDialog loadingDialog;

    public SignupRecoverAccountPresenter presenter;
    public Unbinder unbinder;

    public SignupRecoverAccountView(final Context context) {
        super(context);
    }

    public SignupRecoverAccountView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupRecoverAccountView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("RtlHardcoded")
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because the lines below use nextStepButton and emailEditText,
        // which stay null until the binding fills them.
        unbinder = ButterKnife.bind(this, this);
        loadingDialog = new NoInternetDialog(getContext());
        // The next button starts disabled, before any text has been entered.
        ViewExtensions.disabled(nextStepButton);
        emailEditText.addTextChangedListener(new EmailTextWatcher(this));
        // Explicit RIGHT and LEFT, rather than START and END, align the email text to the locale's
        // reading side, which is why the RtlHardcoded warning is suppressed.
        if (LocaleUtils.isCurrentLocalRtl()) {
            emailEditText.setGravity(Gravity.RIGHT);
        } else {
            emailEditText.setGravity(Gravity.LEFT);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        // String.replace swaps every occurrence, not just a leading one, so "+9647701234567"
        // becomes "07701234567". The escaped prefix is handled the same way with its own
        // replacement.
        String withZeroPhoneNumber = phoneNumber.replace("+\u0669\u0666\u0664", "\u06f0")
            .replace("+964", "0");
        String text = ViewResourcesKt.getString(this, R.string.signup_revamp_recover_subtitle, withZeroPhoneNumber, "");
        subTitlePhoneNumberTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.grayish_brown));
        // BufferType.SPANNABLE makes getText return a Spannable, and the cast on the next line
        // relies on that.
        subTitlePhoneNumberTextView.setText(text, TextView.BufferType.SPANNABLE);
        Spannable spanText = (Spannable) subTitlePhoneNumberTextView.getText();
        // Both spans cover the first occurrence of the number in the formatted subtitle. For
        // "07701234567" that is 11 characters from startIndex, colored and bolded together.
        int startIndex = text.indexOf(withZeroPhoneNumber);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccentDeep)),
            startIndex, startIndex + withZeroPhoneNumber.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.BOLD),
            startIndex, startIndex + withZeroPhoneNumber.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * An empty message falls back to the not-registered-or-not-verified text, so an empty message
     * still shows an error.
     */
    public void showError(String error) {
        if (!error.isEmpty()) {
            emailInput.setError(buildErrorSpannable(error));
        } else {
            emailInput.setError(buildErrorSpannable(ViewResourcesKt.getString(this, R.string.email_is_not_registered_or_not_verified, "")));
        }
    }

    public void hideLoading() {
        loadingDialog.hideLoadingDialog();
    }

    @Override public void setPresenter(SignupRecoverAccountPresenter presenter) {
        this.presenter = presenter;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        emailEditText.setText(emailAddress);
    }

    /**
     * Returns null when the context or the message is null. The icon is drawn at half its
     * intrinsic size, so 48x48 becomes 24x24, aligned to the text baseline. INCLUSIVE_EXCLUSIVE
     * from 0 to 2 covers exactly indices 0 and 1.
     */
    public final Spannable buildErrorSpannable(String errorMessage) {
        if (getContext() == null || errorMessage == null) {
            return null;
        }

        // the two leading characters are replaced by the error icon
        final String errorText = "dd " + errorMessage;
        SpannableString spannableString = new SpannableString(errorText);
        Drawable drawable = ViewExtensions.getDrawable(this, R.drawable.ic_radio_error);
        if (drawable != null) {
            int width2 = drawable.getIntrinsicWidth() / 2;
            int height2 = drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(0, 0, width2, height2);
            spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
