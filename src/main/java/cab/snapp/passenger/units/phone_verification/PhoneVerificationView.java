/*
 * Shows the code-entry step of phone verification and passes its actions to
 * PhoneVerificationPresenter. Children are looked up once in onFinishInflate. Confirm sends the
 * entered code, and resend asks for a new one. The presenter drives the countdown through
 * getCodeExpireTimeText and setCodeExpireTimeText, and switches between timer and resend with
 * setResendVisible.
 */
package cab.snapp.passenger.units.phone_verification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseView;
import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

import phoneverification.PhoneVerificationPresenter;

/** The code sent to the new number, its countdown, and asking for a new code once it has run out. */
public class PhoneVerificationView extends LinearLayout implements BaseView<PhoneVerificationPresenter> {

    private PhoneVerificationPresenter presenter;
    private TextView subtitle;
    private TextView timer;
    private TextView error;
    private SnappPinEntryEditText code;
    private View resend;

    public PhoneVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        subtitle = findViewById(R.id.phone_verification_subtitle);
        timer = findViewById(R.id.phone_verification_timer);
        error = findViewById(R.id.phone_verification_error);
        code = findViewById(R.id.phone_verification_code);
        resend = findViewById(R.id.phone_verification_resend);
        // The pin field accepts at most six characters.
        code.setMaxLength(6);
        findViewById(R.id.phone_verification_confirm).setOnClickListener(v -> {
            // Clicks before setPresenter are ignored instead of failing, and the code is sent as
            // typed, without trimming.
            if (presenter != null) presenter.onConfirmClicked(String.valueOf(code.getText()));
        });
        resend.setOnClickListener(v -> {
            if (presenter != null) presenter.onResendClicked();
        });
    }

    @Override
    public void setPresenter(PhoneVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    public void setPhoneNumber(String cellphone) {
        // The number is passed as the argument of the signup_revamp_otp_subtitle format string.
        subtitle.setText(getContext().getString(R.string.signup_revamp_otp_subtitle, cellphone));
    }

    public String getCodeExpireTimeText() {
        return timer.getText().toString();
    }

    public void setCodeExpireTimeText(String text) {
        timer.setText(text);
    }

    public void setResendVisible(boolean visible) {
        resend.setVisibility(visible ? VISIBLE : GONE);
        // Timer and resend are never visible together: passing true hides the timer, and passing
        // false shows it.
        timer.setVisibility(visible ? GONE : VISIBLE);
        if (!visible) {
            // Hiding resend also resets the timer text to the expires-in label plus " 01:00", so a
            // new countdown starts from one minute on screen.
            timer.setText(getContext().getString(R.string.phone_verification_expires_in) + " 01:00");
        }
    }

    public void showError(int message) {
        error.setText(message);
        // No method here hides the error again.
        error.setVisibility(VISIBLE);
    }
}
