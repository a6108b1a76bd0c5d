/*
 * Shows the newest message from each emitted list in the chat view's last-message slot.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import cab.tallano.tallano_core_messaging.model.Message;

import java.util.List;

import cab.snapp.cheetah_module.chat.ui.ChatView2;

import kotlin.collections.CollectionsKt;

public final class LastMessageObserver implements Observer {
    public final RideChatManager chat;

    public LastMessageObserver(RideChatManager rideChatManager) {
        this.chat = rideChatManager;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        ChatView2 chatView = chat.chatView;
        // Null or empty lists and a detached view are ignored. Otherwise CollectionsKt.last picks
        // the final element; for example, with three messages it picks the third.
        if (chatView != null && list != null && !list.isEmpty()) {
            Message message = (Message) CollectionsKt.last(list);
            if (message != null) {
                chatView.updateLastMessage(message);
            }
        }
    }
}
