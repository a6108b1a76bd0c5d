/*
 * Drives a dialog's price-validity countdown: each tick writes the remaining time into the
 * dialog's expiry text through its formatter, and on finish the expiry text is hidden and the
 * refresh button shown in its place.
 */
package app.ui.units.ride.changedestination.dialogs;

import android.os.CountDownTimer;
import android.view.View;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationPriceDialog;

/** Counts down the new price's validity; when it runs out the price must be refreshed before submit. */
public final class PriceCountDownTimer extends CountDownTimer {
    private final ChangeDestinationPriceDialog dialog;

    public PriceCountDownTimer(ChangeDestinationPriceDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.expiresInTv.setText(dialog.formatExpiresInText(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Clearing priceReady marks the shown price as stale, which is also the flag
        // PriceAnimatorListener checks before running the counter again.
        dialog.priceReady = false;
        dialog.expiresInTv.setVisibility(View.GONE);
        dialog.refreshBtn.setVisibility(View.VISIBLE);
    }
}
