/*
 * On a send-button click, reads the typed text. If it is non-empty, it reports
 * SEND_MESSAGE_PRESSED, then either sends the text through the ride's controller and clears the
 * input, or shows the connectivity error when offline.
 */
package app.chat.ui;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.ChatView2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SendButtonConsumer implements Consumer {
    public final ChatView2 view;
    public final RideChatManager chat;

    public SendButtonConsumer(ChatView2 chatView2, RideChatManager rideChatManager) {
        this.view = chatView2;
        this.chat = rideChatManager;
    }

    @Override
    public final void accept(Object click) {
        String messageText = view.getMessageText();
        // Null or empty text makes the click a no-op.
        if (messageText != null && messageText.length() > 0) {
            Function1 listener = chat.eventListener;
            if (listener != null) {
                // Kotlin default-arguments constructor: the index keeps its default
                listener.invoke(new Event(ChatEvent.SEND_MESSAGE_PRESSED, messageText, null));
            }
            if (!chat.isConnected) {
                chat.showConnectivityErrorAndRetry();
            } else {
                ChatController controller = chat.getRelatedCoreMessagingProxy(view.getRideId());
                if (controller != null) {
                    controller.sendTextMessage(messageText);
                }
                // Clearing happens only on the connected path, even when no controller was found;
                // offline, the typed text stays in the box.
                view.clearMessageEditText();
            }
        }
    }
}
