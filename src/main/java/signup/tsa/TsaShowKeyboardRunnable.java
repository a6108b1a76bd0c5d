/*
 * Runnable that opens the soft keyboard on the two-step authentication code field whenever it
 * runs.
 */
package signup.tsa;

import cab.snapp.passenger.units.signup.tsa.SignupTwoStepAuthView;

import app.ui.animation.KeyboardKt;

public final class TsaShowKeyboardRunnable implements Runnable {
    public final SignupTwoStepAuthView view;

    @Override
    public final void run() {
        KeyboardKt.showSoftKeyboard(view.codeEditText);
    }

    public TsaShowKeyboardRunnable(SignupTwoStepAuthView view) {
        this.view = view;
    }
}
