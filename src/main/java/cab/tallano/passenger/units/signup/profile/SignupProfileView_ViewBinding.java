/*
 * Wires a SignupProfileView to its inflated children in the ButterKnife style. The constructor
 * looks up each required view by id in the source view and stores it in the target's public
 * fields. It also gives five of them debouncing click listeners that call the matching view
 * method. The views that got a listener are kept here so unbind can detach them. unbind clears the
 * target's fields and listeners, and it can be called only once.
 */
package cab.tallano.passenger.units.signup.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupProfileView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is how unbind detects a repeated
   * call.
   */
  private SignupProfileView target;

  /**
   * Kept only so unbind can remove each listener; the recover button and back view are stored
   * nowhere else.
   */
  private View nextStepButtonView;
  private View recoverAccountButtonView;
  private View clearFullNameButtonView;
  private View clearEmailButtonView;
  private View backSignupView;

  public SignupProfileView_ViewBinding(SignupProfileView view) {
    // When the view is itself the root of the inflated layout, it serves as both target and lookup
    // source.
    this(view, view);
  }

  public SignupProfileView_ViewBinding(final SignupProfileView view, View source) {
    target = view;

    // The description string names the field, so the failure message says which binding had no
    // matching view.
    view.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_full_name_clearable_edit_text, "field 'fullNameEditText'", TextInputEditText.class);
    view.emailEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_email_clearable_edit_text, "field 'emailEditText'", TextInputEditText.class);
    view.fullNameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_full_name_text_input_layout, "field 'fullNameEditTextLayout'", TextInputLayout.class);
    view.emailEditTextLayout = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_email_text_input_layout, "field 'emailEditTextLayout'", TextInputLayout.class);
    view.emailTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_input_email_title_text_view, "field 'emailTitleTextView'", AppCompatTextView.class);
    // This view is bound both as a field and as a click target, so its description names both.
    // castView then checks that it is a MaterialButton.
    view.nextStepButton = Utils.castView(Utils.findRequiredView(source, R.id.view_signup_revamp_next_step_btn, "field 'nextStepButton' and method 'sendUserProfileData'"), R.id.view_signup_revamp_next_step_btn, "field 'nextStepButton'", MaterialButton.class);
    nextStepButtonView = view.nextStepButton;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not submit
    // twice. It calls the view method through doClick.
    nextStepButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        view.sendUserProfileData();
      }
    });
    // The recover button gets only a click handler, so it is held in a local variable rather than
    // a field of the view.
    MaterialButton recoverAccountButton = Utils.castView(Utils.findRequiredView(source, R.id.view_signup_revamp_recover_account_btn, "field 'recoverAccountButton' and method 'recoverAccount'"), R.id.view_signup_revamp_recover_account_btn, "field 'recoverAccountButton'", MaterialButton.class);
    recoverAccountButtonView = recoverAccountButton;
    recoverAccountButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        view.recoverAccount();
      }
    });
    view.clearFullNameImageButton = Utils.castView(Utils.findRequiredView(source, R.id.view_signup_revamp_input_full_name_clear_text_ib, "field 'clearFullNameImageButton' and method 'clearFullNameClicked'"), R.id.view_signup_revamp_input_full_name_clear_text_ib, "field 'clearFullNameImageButton'", AppCompatImageButton.class);
    clearFullNameButtonView = view.clearFullNameImageButton;
    clearFullNameButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        view.clearFullNameClicked();
      }
    });
    view.clearEmailImageButton = Utils.castView(Utils.findRequiredView(source, R.id.view_signup_revamp_input_email_clear_text_ib, "field 'clearEmailImageButton' and method 'clearEmailClicked'"), R.id.view_signup_revamp_input_email_clear_text_ib, "field 'clearEmailImageButton'", AppCompatImageButton.class);
    clearEmailButtonView = view.clearEmailImageButton;
    clearEmailButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        view.clearEmailClicked();
      }
    });
    // The back view is found only for its click, so the description mentions a method and no
    // field.
    backSignupView = Utils.findRequiredView(source, R.id.back_signup, "method 'onBackClicked'");
    backSignupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        view.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignupProfileView view = this.target;
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    target = null;

    view.fullNameEditText = null;
    view.emailEditText = null;
    view.fullNameEditTextLayout = null;
    view.emailEditTextLayout = null;
    view.emailTitleTextView = null;
    view.nextStepButton = null;
    view.clearFullNameImageButton = null;
    view.clearEmailImageButton = null;

    // Removing the listeners drops the references from the child views back to the target through
    // these anonymous classes.
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
    recoverAccountButtonView.setOnClickListener(null);
    recoverAccountButtonView = null;
    clearFullNameButtonView.setOnClickListener(null);
    clearFullNameButtonView = null;
    clearEmailButtonView.setOnClickListener(null);
    clearEmailButtonView = null;
    backSignupView.setOnClickListener(null);
    backSignupView = null;
  }
}
