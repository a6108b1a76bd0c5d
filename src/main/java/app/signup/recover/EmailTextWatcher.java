/*
 * Watches the recover-screen email field. On each change it validates the text, stores it on the
 * view and enables the next button only when the address is valid. After each change it clears the
 * field error and shows the clear button only for non-empty text.
 */
package app.signup.recover;

import android.text.Editable;
import android.text.TextWatcher;

import cab.snapp.passenger.units.signup.recover.SignupRecoverAccountView;

import app.ui.animation.ViewExtensions;
import app.ui.animation.Validators;

public class EmailTextWatcher implements TextWatcher {

    public final SignupRecoverAccountView view;

    public EmailTextWatcher(SignupRecoverAccountView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Validators.isEmailValid(s.toString())) {
            view.emailAddress = s.toString();
            ViewExtensions.enabled(view.nextStepButton);
        } else {
            // An invalid address leaves emailAddress empty, so the view holds only text that
            // passed validation.
            view.emailAddress = "";
            ViewExtensions.disabled(view.nextStepButton);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit removes an error left on the field by an earlier failed request.
        view.emailInput.setError(null);
        if (s == null || s.toString().isEmpty()) {
            ViewExtensions.gone(view.clearEmailImageButton);
        } else {
            ViewExtensions.visible(view.clearEmailImageButton);
        }
    }

}
