package app.coachmark.report.di;

import androidx.lifecycle.Observer;

public final class ChatStateObserver implements Observer {
    public final RideInteractor interactor;

    public ChatStateObserver(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        RideInteractor rideInteractor = this.interactor;
        // TRUE means unread messages exist and signals a received message. FALSE signals that
        // messages were read. Both are skipped when no presenter is attached.
        Boolean hasUnreadMessages = (Boolean) value;
        if (rideInteractor.getPresenter() != null) {
            if (hasUnreadMessages) {
                rideInteractor.getPresenter().onChatMessageReceived();
            } else {
                rideInteractor.getPresenter().onChatMessageRead();
            }
        }
    }
}
