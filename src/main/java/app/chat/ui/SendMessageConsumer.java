/*
 * Sends the text from a Pair of index and text when connected. It marks the last message read,
 * sends the text, then reports SEND_MESSAGE_PRESSED with the text and index. When offline, it only
 * shows the connectivity error.
 */
package app.chat.ui;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.ChatView2;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SendMessageConsumer implements Consumer {
    public final RideChatManager chat;
    public final ChatView2 view;

    public SendMessageConsumer(RideChatManager rideChatManager, ChatView2 chatView2) {
        this.chat = rideChatManager;
        this.view = chatView2;
    }

    @Override
    public final void accept(Object value) {
        Pair pair = (Pair) value;
        // Unlike SendButtonConsumer, this path has no empty-text check of its own.
        if (!chat.isConnected) {
            chat.showConnectivityErrorAndRetry();
        } else {
            ChatController readController = chat.getRelatedCoreMessagingProxy(view.getRideId());
            if (readController != null) {
                readController.updateLastReadMessage();
            }
            ChatController sendController = chat.getRelatedCoreMessagingProxy(view.getRideId());
            if (sendController != null) {
                sendController.sendTextMessage((String) pair.getSecond());
            }
            Function1 listener = chat.eventListener;
            if (listener != null) {
                // Unlike the predefined and button paths, the event fires after the send and only
                // when connected, so offline attempts are not reported.
                listener.invoke(new Event(ChatEvent.SEND_MESSAGE_PRESSED, (String) pair.getSecond(), (Integer) pair.getFirst()));
            }
        }
    }
}
