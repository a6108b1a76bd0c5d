package app.coachmark.report.di;

public final class UnreadMessagesRunnable implements Runnable {
    public final RideInteractor interactor;

    public UnreadMessagesRunnable(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override
    public final void run() {
        // Runs only while over-the-map is closed and the interactor is not stopped. Updates start
        // even without a chat manager or ride id.
        if (!interactor.isOverTheMapOpen.get() && !interactor.isStopped.get()) {
            if (interactor.chatDataManager != null && interactor.rideDataManager.getRideId() != null) {
                // observeForever has no lifecycle owner, so the observer stays registered until it
                // is removed explicitly.
                interactor.chatDataManager.hasUnreadMessages(interactor.rideDataManager.getRideId()).observeForever(interactor.unreadMessagesObserver);
            }
            interactor.startUpdates();
        }
    }
}
