/*
 * Handles the confirm button of the recover-account dialog. It first asks the presenter to start
 * recovery, which leads through the interactor and router to the recover screen, and then closes
 * the dialog.
 */
package app.signup.profile;

import android.view.View;

import cab.tallano.passenger.units.signup.profile.SignupProfileView;

/**
 * On click listener for recovering an account.
 */
public final class RecoverAccountClickListener implements View.OnClickListener {
    public final SignupProfileView view;

    public RecoverAccountClickListener(SignupProfileView signupProfileView) {
        this.view = signupProfileView;
    }

    @Override
    public final void onClick(View view) {
        // Recovery is requested before the dialog is closed, and both steps act on fields of the
        // same view.
        this.view.presenter.recoverAccount();
        this.view.recoverDialog.dismiss();
        this.view.recoverDialog.cancel();
    }
}
