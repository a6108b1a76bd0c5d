/*
 * Runnable that opens the soft keyboard on the recovery screen's code field; being a Runnable, it
 * can be posted to run later.
 */
package signup.recover.confirm;

import cab.snapp.passenger.units.signup.recover.confirm.SignupConfirmRecoverAccountView;

import app.ui.animation.KeyboardKt;

public final class RecoverAccountShowKeyboardRunnable implements Runnable {
    public final SignupConfirmRecoverAccountView view;

    @Override
    public final void run() {
        KeyboardKt.showSoftKeyboard(view.codeEditText);
    }

    public RecoverAccountShowKeyboardRunnable(SignupConfirmRecoverAccountView view) {
        this.view = view;
    }
}
