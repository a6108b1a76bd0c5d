/*
 * Handles a chosen predefined message, given as a Pair of index and text. It reports
 * PREDEFINED_PRESSED with both values, then sends the text through the ride's controller, or shows
 * the connectivity error when offline.
 */
package app.chat.ui;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.ChatView2;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PredefinedMessageConsumer implements Consumer {
    public final RideChatManager chat;
    public final ChatView2 view;

    public PredefinedMessageConsumer(RideChatManager rideChatManager, ChatView2 chatView2) {
        this.chat = rideChatManager;
        this.view = chatView2;
    }

    @Override
    public final void accept(Object value) {
        Pair pair = (Pair) value;
        // A null pair or empty text does nothing at all, not even the event.
        if (pair != null && ((CharSequence) pair.getSecond()).length() > 0) {
            Function1 listener = chat.eventListener;
            if (listener != null) {
                // The event fires before the connection check, so it is reported even when the
                // send is refused while offline.
                listener.invoke(new Event(ChatEvent.PREDEFINED_PRESSED, (String) pair.getSecond(), (Integer) pair.getFirst()));
            }
            if (!chat.isConnected) {
                chat.showConnectivityErrorAndRetry();
            } else {
                ChatController controller = chat.getRelatedCoreMessagingProxy(view.getRideId());
                if (controller != null) {
                    controller.sendTextMessage((String) pair.getSecond());
                }
            }
        }
    }
}
