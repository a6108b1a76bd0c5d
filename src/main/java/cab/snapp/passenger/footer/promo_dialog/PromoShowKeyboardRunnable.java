/*
 * Task that opens the soft keyboard on the promo dialog's code field, so the user can type a code
 * at once.
 */
package cab.snapp.passenger.footer.promo_dialog;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.animation.KeyboardKt;

import cab.snapp.passenger.units.footer.promo_dialog.PromoBottomSheetDialog;

public final class PromoShowKeyboardRunnable implements Runnable {
    public final PromoBottomSheetDialog promoBottomSheetDialog;

    public PromoShowKeyboardRunnable(PromoBottomSheetDialog promoBottomSheetDialog) {
        this.promoBottomSheetDialog = promoBottomSheetDialog;
    }

    @Override
    public final void run() {
        AppCompatEditText promoEditText = this.promoBottomSheetDialog.promoEditText;
        // When the dialog's promo field is null, for example before its view is bound, the task
        // does nothing.
        if (promoEditText != null) {
            KeyboardKt.showSoftKeyboard(promoEditText);
        }
    }
}
