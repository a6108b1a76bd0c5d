/*
 * Delayed task that the connection state consumer posts in state 0; when it runs, it asks the
 * presenter to show the frequent point pickups.
 */
package app.footer.mainfooter.presenter;

public final class ShowFrequentPointsLaterRunnable implements Runnable {
    public final PreRideInteractor interactor;

    public ShowFrequentPointsLaterRunnable(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.getPresenter().showFrequentPoints();
    }
}
