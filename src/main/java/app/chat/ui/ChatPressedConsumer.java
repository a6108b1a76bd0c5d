/*
 * Turns each chat click into a CHAT_PRESSED event for the manager's listener. The click value is
 * ignored, and nothing happens when no listener is set.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ChatPressedConsumer implements Consumer {
    public final RideChatManager chat;

    public ChatPressedConsumer(RideChatManager rideChatManager) {
        this.chat = rideChatManager;
    }

    @Override
    public final void accept(Object click) {
        Function1 listener = chat.eventListener;
        if (listener != null) {
            // Kotlin default-arguments constructor: text and index keep their defaults
            listener.invoke(new Event(ChatEvent.CHAT_PRESSED, null, null));
        }
    }
}
