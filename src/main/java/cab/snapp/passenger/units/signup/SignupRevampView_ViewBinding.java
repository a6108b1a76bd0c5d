/*
 * Does the child lookups and click wiring for SignupRevampView's ButterKnife annotations. The
 * constructor finds each required child, casts it into the target's fields, and attaches
 * debouncing click listeners that call the matching view methods. unbind undoes all of this once,
 * nulling the fields and removing the listeners so the views can be released.
 */
package cab.snapp.passenger.units.signup;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupRevampView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private SignupRevampView target;

  /**
   * This and the next two fields hold the clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0a09e7;

  private View view7f0a09e8;

  private View view7f0a01e6;

  public SignupRevampView_ViewBinding(SignupRevampView target) {
    // Uses the view itself as the search root, matching ButterKnife.bind(this, this) in the view.
    this(target, target);
  }

  public SignupRevampView_ViewBinding(final SignupRevampView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or has a different type, so the layout and these bindings must change
    // together.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_phone_number_clearable_edit_text, "field 'phoneNumberEditText'", TextInputEditText.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_phone_number_text_input_layout, "field 'phoneNumberLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.view_signup_revamp_next_step_btn, "field 'nextStepButton' and method 'sendPhoneNumber'");
    target.nextStepButton = Utils.castView(view, R.id.view_signup_revamp_next_step_btn, "field 'nextStepButton'", MaterialButton.class);
    view7f0a09e7 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls sendPhoneNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_signup_revamp_phone_number_clear_text_ib, "field 'clearTextImageButton' and method 'onClearTextClicked'");
    target.clearTextImageButton = Utils.castView(view, R.id.view_signup_revamp_phone_number_clear_text_ib, "field 'clearTextImageButton'", AppCompatImageButton.class);
    view7f0a09e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTextClicked();
      }
    });
    // The close control has no bound field, so only its listener is wired.
    view = Utils.findRequiredView(source, R.id.close_signup, "method 'onBackClicked'");
    view7f0a01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignupRevampView target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEditText = null;
    target.phoneNumberLayout = null;
    target.nextStepButton = null;
    target.clearTextImageButton = null;

    view7f0a09e7.setOnClickListener(null);
    view7f0a09e7 = null;
    view7f0a09e8.setOnClickListener(null);
    view7f0a09e8 = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
  }
}
