package app.coachmark.report.di;

import androidx.lifecycle.Observer;

public final class ChatStateObserver implements Observer {
    public final RideInteractor interactor;

    public ChatStateObserver(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // TRUE means unread messages exist and signals a received message. FALSE signals that
        // messages were read. Both are skipped when no presenter is attached.
        Boolean hasUnreadMessages = (Boolean) value;
        if (interactor.getPresenter() != null) {
            if (hasUnreadMessages) {
                interactor.getPresenter().onChatMessageReceived();
            } else {
                interactor.getPresenter().onChatMessageRead();
            }
        }
    }
}
