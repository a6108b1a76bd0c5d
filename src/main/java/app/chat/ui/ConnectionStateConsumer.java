/*
 * Feeds the polled connection-state stream into the manager's connectivity observer, so polling
 * and LiveData updates change connection state the same way.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

public final class ConnectionStateConsumer implements Consumer {
    public final RideChatManager chat;

    public ConnectionStateConsumer(RideChatManager rideChatManager) {
        this.chat = rideChatManager;
    }

    @Override
    public final void accept(Object value) {
        Boolean connected = (Boolean) value;
        chat.connectivityObserver.onChanged(connected);
    }
}
