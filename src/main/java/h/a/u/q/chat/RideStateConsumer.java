package h.a.u.q.chat;

import app.chat.ui.RideStatus;

import n.b.w0.g_2;

public final class RideStateConsumer implements g_2 {
    public final ChatInteractor interactor;

    @Override // n.b.w0.g_2
    public final void accept(Object obj) {
        ChatInteractor chatInteractor = this.interactor;
        // Reads the ride id on every update, so each state change is sent for the current ride.
        chatInteractor.chatModule.changeRideState(chatInteractor.rideDataManager.getRideId(), (RideStatus) obj);
    }

    public RideStateConsumer(ChatInteractor interactor) {
        this.interactor = interactor;
    }
}
