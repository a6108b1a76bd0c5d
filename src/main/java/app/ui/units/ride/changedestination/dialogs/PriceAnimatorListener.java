package app.ui.units.ride.changedestination.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationPriceDialog;

/** Keeps the price counter running back and forth while the new price is still on its way. */
public final class PriceAnimatorListener extends AnimatorListenerAdapter {
    private final ChangeDestinationPriceDialog dialog;
    private boolean reverse;

    public PriceAnimatorListener(ChangeDestinationPriceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!dialog.priceReady && dialog.isShowing()) {
            reverse = !reverse;
            dialog.animatePriceCounter(reverse);
        }
    }
}
