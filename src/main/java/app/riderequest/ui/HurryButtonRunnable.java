/*
 * Deferred task that shows the in-hurry button, but only if a hurry is still requested when it
 * runs and a presenter is attached.
 */
package app.riderequest.ui;

public final class HurryButtonRunnable implements Runnable {

    public final RequestRideWaitingInteractor interactor;

    public HurryButtonRunnable(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        final RequestRideWaitingPresenter presenter;
        if (interactor.isHurryRequested) {
            presenter = interactor.getPresenter();
            if (presenter != null) {
                presenter.showInHurryButton(true);
            }
        }
    }
}
