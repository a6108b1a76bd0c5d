/*
 * Enables the send button while the typed text is non-empty and disables it for null or empty
 * text. For example, "" disables the button and "a" enables it.
 */
package app.chat.ui;

import cab.snapp.cheetah_module.chat.ui.ChatView2;

import io.reactivex.functions.Consumer;

public final class MessageTextObserver implements Consumer {
    public final ChatView2 view;

    public MessageTextObserver(ChatView2 chatView2) {
        this.view = chatView2;
    }

    @Override
    public final void accept(Object value) {
        String text = (String) value;
        if (text != null && text.length() > 0) {
            view.enableSendMsgBtn();
        } else {
            view.disableSendMsgBtn();
        }
    }
}
