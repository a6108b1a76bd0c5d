/*
 * Wires SignupTwoStepAuthView to its layout by finding the email text view and code field by id,
 * and by attaching click listeners to the back and confirm views that call the matching view
 * methods. The two clicked views are kept in fields so that unbind can detach their listeners and
 * null every reference. unbind works once only, and a second call throws.
 */
package cab.snapp.passenger.units.signup.tsa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.snapp.snappuikit_old.pinEntryEditText.SnappPinEntryEditText;

public class SignupTwoStepAuthView_ViewBinding implements Unbinder {
    private SignupTwoStepAuthView target;

    private View view7f0a09f3;
    private View view7f0a09f4;

    @UiThread
    public SignupTwoStepAuthView_ViewBinding(SignupTwoStepAuthView target) {
        // Searches the target's own view tree for the bound ids.
        this(target, target);
    }

    @UiThread
    public SignupTwoStepAuthView_ViewBinding(final SignupTwoStepAuthView target, View source) {
        this.target = target;

        View view;
        // Fails when the id is absent or the view has a different type, and the quoted text names
        // the field in that failure.
        target.emailAddressTextView = Utils.findRequiredViewAsType(source, R.id.view_signup_two_step_auth_email_text_view, "field 'emailAddressTextView'", AppCompatTextView.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.view_signup_two_step_auth_input_otp_edit_text, "field 'codeEditText'", SnappPinEntryEditText.class);
        view = Utils.findRequiredView(source, R.id.view_signup_two_step_auth_back, "method 'onBackPressed'");
        // Kept so that unbind can remove this listener later.
        view7f0a09f3 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on another, so a
        // double tap calls onBackPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_signup_two_step_auth_confirm_btn, "method 'onConfirmClicked'");
        view7f0a09f4 = view;
        // The same debouncing protects the confirm path from sending the code twice on a double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignupTwoStepAuthView target = this.target;
        // The first unbind nulls target, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailAddressTextView = null;
        target.codeEditText = null;

        // Removing the listeners stops the views from calling back into a view whose fields are
        // now null.
        view7f0a09f3.setOnClickListener(null);
        view7f0a09f3 = null;
        view7f0a09f4.setOnClickListener(null);
        view7f0a09f4 = null;
    }
}
