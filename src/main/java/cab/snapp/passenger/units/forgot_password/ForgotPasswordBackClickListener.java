/*
 * Click handler that forwards any tap to the back-press handling of the activity held by the
 * forgot-password view it was built with.
 */
package cab.snapp.passenger.units.forgot_password;

import android.view.View;


public final class ForgotPasswordBackClickListener implements View.OnClickListener {
    public final ForgotPasswordView view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        this.view.activity.onBackPressed();
    }

    public ForgotPasswordBackClickListener(ForgotPasswordView forgotPasswordView) {
        this.view = forgotPasswordView;
    }
}
