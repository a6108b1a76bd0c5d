/*
 * Sets the soft input mode on the presenter's view to the value 16, skipping the call when there
 * is no view. HidePromoDialogRunnable posts it after hiding the keyboard.
 */
package cab.tallano.passenger.footer.ride_interactor;

import app.ui.animation.KeyboardKt;

public final class SoftInputModeRunnable implements Runnable {

    public final RideRequestFooterPresenter presenter;

    public SoftInputModeRunnable(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (this.presenter.getView() != null) {
            KeyboardKt.setSoftInputMode(this.presenter.getView(), 16);
        }
    }


}
