package app.coachmark.report.di;

import app.ui.animation.KeyboardKt;

public final class HidePromoRunnable implements Runnable {
    public final RidePresenter presenter;

    public HidePromoRunnable(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void run() {
        RidePresenter ridePresenter = this.presenter;
        // Steps run in order: hide the promo view, hide the keyboard, then set soft input mode 100
        // ms later on the view's queue. With no view, nothing runs.
        if (ridePresenter.getView() != null) {
            ridePresenter.getView().hidePromoView();
            KeyboardKt.hideSoftKeyboard(ridePresenter.getView());
            ridePresenter.getView().postDelayed(new SoftInputModeRunnable(ridePresenter), 100L);
        }
    }
}
