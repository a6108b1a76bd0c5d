/*
 * Keeps the chat module's ride state in step with each state update pushed by the chat data
 * manager.
 */
package h.a.u.q.chat;

import app.chat.ui.RideStatus;

import io.reactivex.functions.Consumer;

public final class RideStateConsumer implements Consumer {
    public final ChatInteractor interactor;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChatInteractor chatInteractor = this.interactor;
        // Reads the ride id fresh on every update and casts the payload, so a value that is not a
        // RideStatus throws ClassCastException.
        chatInteractor.chatModule.changeRideState(chatInteractor.rideDataManager.getRideId(), (RideStatus) obj);
    }

    public RideStateConsumer(ChatInteractor interactor) {
        this.interactor = interactor;
    }
}
