package app.coachmark.report.di;

import app.ui.animation.KeyboardKt;

public final class SoftInputModeRunnable implements Runnable {
    public final RidePresenter presenter;

    public SoftInputModeRunnable(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void run() {
        // Sets soft input mode 16 on the presenter's view. HidePromoRunnable posts this 100 ms
        // after hiding the keyboard.
        KeyboardKt.setSoftInputMode(this.presenter.getView(), 16);
    }
}
