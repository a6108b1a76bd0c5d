/*
 * Receives the predefined-messages response for a ride, stores it on the manager and refreshes the
 * predefined messages for that ride id.
 */
package app.chat.ui;

import app.event.message.response.GetPredefinedMessagesResponse;

import io.reactivex.functions.BiConsumer;

public final class RideLoadedConsumer implements BiConsumer {
    public final RideChatManager chat;
    /**
     * The ride id is captured when the consumer is created and passed back to
     * updatePredefinedMessages.
     */
    public final String rideId;

    public RideLoadedConsumer(RideChatManager rideChatManager, String rideId) {
        this.chat = rideChatManager;
        this.rideId = rideId;
    }

    @Override
    public final void accept(Object response, Object throwable) {
        chat.predefinedMessagesProvider = (GetPredefinedMessagesResponse) response;
        chat.updatePredefinedMessages(rideId);
    }
}
