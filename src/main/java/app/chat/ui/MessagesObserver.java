/*
 * Pushes each new message list to the chat view. While the chat is active, it first asks the
 * ride's controller to update the last read message and then the last notification message.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.ChatView2;

public final class MessagesObserver implements Observer {
    public final RideChatManager chat;

    public MessagesObserver(RideChatManager rideChatManager) {
        this.chat = rideChatManager;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        ChatView2 chatView = chat.chatView;
        // With no attached view the list is dropped; the view field is nulled on destroy.
        if (chatView != null) {
            if (chat.isActive) {
                ChatController readController = chat.getRelatedCoreMessagingProxy(chatView.getRideId());
                if (readController != null) {
                    readController.updateLastReadMessage();
                }
                ChatController notificationController = chat.getRelatedCoreMessagingProxy(chatView.getRideId());
                if (notificationController != null) {
                    notificationController.updateLastNotificationMessage();
                }
            }
            // This runs whether or not the chat is active, so an inactive screen still receives
            // the list.
            chatView.updateMessages(list);
        }
    }
}
