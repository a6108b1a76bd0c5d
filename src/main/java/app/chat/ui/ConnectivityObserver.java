/*
 * Records each server-connection change on the manager and clears the chat view's connectivity
 * error once the connection is back.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import cab.snapp.cheetah_module.chat.ui.ChatView2;

public final class ConnectivityObserver implements Observer {
    public final RideChatManager chat;

    public ConnectivityObserver(RideChatManager rideChatManager) {
        this.chat = rideChatManager;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean connected = (Boolean) value;
        chat.isConnected = connected;
        // Unboxing here throws on a null value. On false, the error stays until a send attempt
        // calls showConnectivityErrorAndRetry.
        if (connected) {
            ChatView2 chatView = chat.chatView;
            if (chatView != null) {
                chatView.dismissConnectivityError();
            }
        }
    }
}
