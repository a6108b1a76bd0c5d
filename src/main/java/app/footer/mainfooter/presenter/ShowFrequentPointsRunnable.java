/*
 * Delayed task that the connection state consumer posts in state 1; when it runs, it asks the
 * presenter to show the frequent point pickups.
 */
package app.footer.mainfooter.presenter;

public final class ShowFrequentPointsRunnable implements Runnable {
    public final PreRideInteractor interactor;

    public ShowFrequentPointsRunnable(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.getPresenter().showFrequentPoints();
    }
}
