/*
 * Binds the confirmation view's code field and its back and confirm buttons, storing the buttons
 * so unbind can remove their debounced listeners. Confirm delegates to the view's
 * onConfirmClicked, which holds the validation. Back reaches the presenter only once one has been
 * set. A second unbind throws because the first one clears the target.
 */
package cab.snapp.passenger.units.signup.recover.confirm;

import android.view.View;

import app.galdeto.passenger.R;

import signup.recover.confirm.RecoverAccountOtpPresenter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

public class SignupConfirmRecoverAccountView_ViewBinding implements Unbinder {
    private SignupConfirmRecoverAccountView target;

    private View view7f0a09d6;
    private View view7f0a09f4;

    public SignupConfirmRecoverAccountView_ViewBinding(SignupConfirmRecoverAccountView target) {
        this(target, target);
    }

    public SignupConfirmRecoverAccountView_ViewBinding(final SignupConfirmRecoverAccountView targetView, View source) {
        this.target = targetView;

        View view;
        // This lookup fails if the layout lacks the id, so the field and the layout must stay in
        // step.
        targetView.codeEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_confirm_recover_account_input_otp_edit_text, "field 'codeEditText'", SnappPinEntryEditText.class);
        
        view = Utils.findRequiredView(source, R.id.view_signup_revamp_confirm_recover_account_back, "method 'onBackClicked'");
        view7f0a09d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                RecoverAccountOtpPresenter presenter = targetView.presenter;
                if (presenter != null) {
                    presenter.onBackClicked();
                }
            }
        });
        
        view = Utils.findRequiredView(source, R.id.view_signup_two_step_auth_confirm_btn, "method 'onConfirmClicked'");
        view7f0a09f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // The binding does the @OnClick wiring for onConfirmClicked itself, so renaming
                // that method must be matched here.
                targetView.onConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SignupConfirmRecoverAccountView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view's codeEditText is null, so nothing may call onConfirmClicked after
        // unbind.
        target.codeEditText = null;
        
        view7f0a09d6.setOnClickListener(null);
        view7f0a09d6 = null;
        
        view7f0a09f4.setOnClickListener(null);
        view7f0a09f4 = null;
    }
}
