/*
 * Binds the recovery view's children and click actions. The constructor looks up each required
 * view, assigns it to the view's public fields and attaches debounced listeners for next, clear
 * and back. It keeps the clicked views so unbind can detach them. ButterKnife.bind in the view's
 * onFinishInflate creates this binding with the view itself as source. unbind clears every field
 * and listener once, and a second call throws.
 */
package cab.snapp.passenger.units.signup.recover;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import app.signup.recover.SignupRecoverAccountPresenter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignupRecoverAccountView_ViewBinding implements Unbinder {
    private SignupRecoverAccountView target;

    /**
     * These three hold the next, clear and back views for unbind and have no other use.
     */
    private View view7f0a09ef;
    private View view7f0a09ea;
    private View view7f0a09ec;

    public SignupRecoverAccountView_ViewBinding(SignupRecoverAccountView target) {
        this(target, target);
    }

    /**
     * Each findRequired call fails if the layout lacks that id, so the layout and this field list
     * must stay in step.
     */
    public SignupRecoverAccountView_ViewBinding(final SignupRecoverAccountView targetView, View source) {
        this.target = targetView;

        View view;
        targetView.emailInput = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_signup_recover_email_input_layout, "field 'emailInput'", TextInputLayout.class);
        targetView.emailEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_signup_recover_email_input, "field 'emailEditText'", TextInputEditText.class);
        targetView.subTitlePhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.view_signup_revamp_signup_recover_subtitle, "field 'subTitlePhoneNumberTextView'", AppCompatTextView.class);
        
        view = Utils.findRequiredView(source, R.id.view_signup_revamp_signup_recover_next, "field 'nextStepButton' and method 'onConfirmClicked'");
        targetView.nextStepButton = Utils.castView(view, R.id.view_signup_revamp_signup_recover_next, "field 'nextStepButton'", MaterialButton.class);
        view7f0a09ef = view;
        // The click opens the loading dialog and then calls the presenter. It reads the view's
        // emailAddress field at click time, not the edit text directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                targetView.loadingDialog.showLoadingDialog();
                targetView.presenter.onNextClicked(targetView.emailAddress);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.view_signup_revamp_recover_email_clear_text_ib, "field 'clearEmailImageButton' and method 'onClearEmailClicked'");
        targetView.clearEmailImageButton = Utils.castView(view, R.id.view_signup_revamp_recover_email_clear_text_ib, "field 'clearEmailImageButton'", AppCompatImageButton.class);
        view7f0a09ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // Setting null text empties the field, which also runs the text watchers attached
                // to it.
                targetView.emailEditText.setText(null);
            }
        });
        
        // The back button has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.view_signup_revamp_signup_recover_back, "method 'onBackClicked'");
        view7f0a09ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                SignupRecoverAccountPresenter presenter = targetView.presenter;
                // Clicks that arrive before setPresenter are ignored instead of failing.
                if (presenter != null) {
                    presenter.onBackClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        SignupRecoverAccountView target = this.target;
        // A null target marks a binding that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailInput = null;
        target.emailEditText = null;
        target.subTitlePhoneNumberTextView = null;
        target.nextStepButton = null;
        target.clearEmailImageButton = null;
        
        // Detaching the listeners drops their references to the view, so the binding no longer
        // keeps it reachable.
        view7f0a09ef.setOnClickListener(null);
        view7f0a09ef = null;
        
        view7f0a09ea.setOnClickListener(null);
        view7f0a09ea = null;
        
        view7f0a09ec.setOnClickListener(null);
        view7f0a09ec = null;
    }
}
