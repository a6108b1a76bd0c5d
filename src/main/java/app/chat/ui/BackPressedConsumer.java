/*
 * Handles each back-press emission: it hides the soft keyboard from the chat view, then reports
 * BACK_PRESSED to the manager's event listener.
 */
package app.chat.ui;

import android.view.View;

import cab.snapp.cheetah_module.chat.ui.ChatView2;
import app.ui.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BackPressedConsumer implements Consumer {
    public final RideChatManager chat;

    public BackPressedConsumer(RideChatManager rideChatManager) {
        this.chat = rideChatManager;
    }

    @Override
    public final void accept(Object event) {
        ChatView2 chatView = chat.chatView;
        // ViewStateConsumer nulls chatView on DESTROYED, so after teardown the keyboard step is
        // skipped.
        if (chatView != null) {
            KeyboardUtils.tryHideKeyboard(chat.context, (View) chatView);
        }
        // The listener is optional; when none is set, the event is dropped.
        Function1 listener = chat.eventListener;
        if (listener != null) {
            // Kotlin default-arguments constructor: text and index keep their defaults
            listener.invoke(new Event(ChatEvent.BACK_PRESSED, null, null));
        }
    }
}
