/*
 * Text-change callback for the recovery code field. It passes typed text through
 * LocaleUtils.changeNumbersBasedOnCurrentLocale, resets the error colour, moves the cursor to the
 * end and submits once six characters are present. The shared BooleanRef guard lets the callback
 * skip the change caused by its own setText.
 */
package signup.recover.confirm;

import app.galdeto.passenger.R;

import cab.snapp.passenger.units.signup.recover.confirm.SignupConfirmRecoverAccountView;

import app.deeplink.LocaleUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RecoverAccountOtpTextListener implements Function1 {
    public final SignupConfirmRecoverAccountView view;
    public final BooleanRef guard;

    @Override
    public final Object invoke(Object text) {
        String input = (String) text;
        // The guard is cleared while the localized text is written back, so that write is not handled again
        if (guard.element) {
            // Null or empty text only resets the error colour and submits nothing.
            if (input != null && !input.isEmpty()) {
                String localized = LocaleUtils.changeNumbersBasedOnCurrentLocale(input);
                view.setOtpEditTextError(false, R.color.carbon_gray);
                guard.element = false;
                view.codeEditText.setText(localized);
                // The selection uses the localized length, so the cursor lands after the last
                // character; for example, four digits give index 4.
                view.codeEditText.setSelection(localized.length());
                guard.element = true;
                // A complete 6-digit code is submitted right away
                if (localized.length() == 6) {
                    view.onConfirmClicked();
                }
            } else {
                view.setOtpEditTextError(false, R.color.carbon_gray);
            }
        }
        return null;
    }

    public RecoverAccountOtpTextListener(SignupConfirmRecoverAccountView view, BooleanRef guard) {
        this.view = view;
        this.guard = guard;
    }
}
