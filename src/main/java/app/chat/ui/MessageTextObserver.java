package app.chat.ui;

import cab.snapp.cheetah_module.chat.ui.ChatView2;

import io.reactivex.functions.Consumer;

public final class MessageTextObserver implements Consumer {
    public final ChatView2 view;

    public MessageTextObserver(ChatView2 chatView2) {
        this.view = chatView2;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // The send button is enabled only for non-empty text, and null counts as empty.
        if (str != null && str.length() > 0) {
            view.enableSendMsgBtn();
        } else {
            view.disableSendMsgBtn();
        }
    }
}
