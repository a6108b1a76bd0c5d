/*
 * Closes the signup profile view's recover-account dialog when clicked, calling dismiss and then
 * cancel on it; the presenter is not called.
 */
package app.signup.profile;

import android.view.View;

import cab.tallano.passenger.units.signup.profile.SignupProfileView;

/**
 * Click listener that dismisses the recover account dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * The view that owns the dialog. The onClick parameter shadows this name, so the field is
     * reached through this.
     */
    public final SignupProfileView view;

    public DismissDialogClickListener(SignupProfileView signupProfileView) {
        this.view = signupProfileView;
    }

    @Override
    public final void onClick(View view) {
        this.view.recoverDialog.dismiss();
        this.view.recoverDialog.cancel();
    }
}
