/*
 * Closes the promo dialog and the soft keyboard, then after a 100 ms delay posts a
 * SoftInputModeRunnable that sets the window's soft input mode. Nothing happens when the presenter
 * has no view.
 */
package cab.tallano.passenger.footer.ride_interactor;

import app.ui.animation.KeyboardKt;

public final class HidePromoDialogRunnable implements Runnable {

    public final RideRequestFooterPresenter presenter;

    public HidePromoDialogRunnable(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        RideRequestFooterPresenter presenter = this.presenter;
        if (presenter.getView() != null) {
            presenter.hidePromoDialog();
            KeyboardKt.hideSoftKeyboard(presenter.getView());
            presenter.getView().postDelayed(new SoftInputModeRunnable(presenter), 100L);
        }
    }


}
