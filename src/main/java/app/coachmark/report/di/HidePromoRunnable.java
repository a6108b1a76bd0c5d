package app.coachmark.report.di;

import app.ui.animation.KeyboardKt;

public final class HidePromoRunnable implements Runnable {
    public final RidePresenter presenter;

    public HidePromoRunnable(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void run() {
        // Steps run in order: hide the promo view, hide the keyboard, then set soft input mode 100
        // ms later on the view's queue. With no view, nothing runs.
        if (presenter.getView() != null) {
            presenter.getView().hidePromoView();
            KeyboardKt.hideSoftKeyboard(presenter.getView());
            presenter.getView().postDelayed(new SoftInputModeRunnable(presenter), 100L);
        }
    }
}
