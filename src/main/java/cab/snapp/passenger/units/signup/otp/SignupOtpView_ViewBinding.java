/*
 * Does the child lookups and click wiring for SignupOtpView's ButterKnife annotations. The
 * constructor assigns the four bound fields and attaches debouncing listeners for resend, back and
 * change-number. unbind clears those fields and listeners exactly once. The back and change-number
 * views are looked up only to receive listeners and are not stored on the view.
 */
package cab.snapp.passenger.units.signup.otp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

import com.google.android.material.button.MaterialButton;

public class SignupOtpView_ViewBinding implements Unbinder {
  private SignupOtpView target;

  /**
   * Holds the resend button so unbind can remove its listener; the next two fields do the same for
   * the back and change-number views.
   */
  private View view7f0a09eb;

  private View view7f0a00e9;

  private View view7f0a09d4;

  public SignupOtpView_ViewBinding(SignupOtpView target) {
    this(target, target);
  }

  public SignupOtpView_ViewBinding(final SignupOtpView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or it
    // has a different type.
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_otp_edit_text, "field 'otpEditText'", SnappPinEntryEditText.class);
    target.otpTimerText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_timer_otp_text, "field 'otpTimerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_signup_revamp_resend_button, "field 'resendButton' and method 'setResendButtonClick'");
    target.resendButton = Utils.castView(view, R.id.view_signup_revamp_resend_button, "field 'resendButton'", MaterialButton.class);
    view7f0a09eb = view;
    // Debounced, so a quick double tap triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setResendButtonClick();
      }
    });
    target.subtitleTextview = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_subtitle_textview, "field 'subtitleTextview'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_signup, "method 'onBackClicked'");
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_signup_revamp_change_phone_textview, "method 'changeNumber'");
    view7f0a09d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    SignupOtpView target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpEditText = null;
    target.otpTimerText = null;
    target.resendButton = null;
    target.subtitleTextview = null;

    // Removing the listeners releases the anonymous listeners' hold on the target, which they
    // capture through the final constructor parameter.
    view7f0a09eb.setOnClickListener(null);
    view7f0a09eb = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a09d4.setOnClickListener(null);
    view7f0a09d4 = null;
  }
}
