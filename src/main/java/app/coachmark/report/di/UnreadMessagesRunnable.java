package app.coachmark.report.di;

public final class UnreadMessagesRunnable implements Runnable {
    public final RideInteractor interactor;

    public UnreadMessagesRunnable(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override
    public final void run() {
        RideInteractor rideInteractor = this.interactor;
        // Runs only while over-the-map is closed and the interactor is not stopped. Updates start
        // even without a chat manager or ride id.
        if (!rideInteractor.isOverTheMapOpen.get() && !rideInteractor.isStopped.get()) {
            if (rideInteractor.chatDataManager != null && rideInteractor.rideDataManager.getRideId() != null) {
                // observeForever has no lifecycle owner, so the observer stays registered until it
                // is removed explicitly.
                rideInteractor.chatDataManager.hasUnreadMessages(rideInteractor.rideDataManager.getRideId()).observeForever(rideInteractor.unreadMessagesObserver);
            }
            rideInteractor.startUpdates();
        }
    }
}
