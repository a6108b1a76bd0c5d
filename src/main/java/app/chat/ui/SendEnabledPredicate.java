/*
 * Filter over Pairs that toggles the send button by the length of the second value and lets only
 * non-empty text through. For example, "" disables the button and is blocked, while "hi" enables
 * it and passes.
 */
package app.chat.ui;

import cab.snapp.cheetah_module.chat.ui.ChatView2;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

public final class SendEnabledPredicate implements Predicate {
    public final ChatView2 view;

    public SendEnabledPredicate(ChatView2 chatView2) {
        this.view = chatView2;
    }

    @Override
    public final boolean test(Object value) {
        Pair pair = (Pair) value;
        boolean enabled = true;
        if (((CharSequence) pair.getSecond()).length() == 0) {
            view.disableSendMsgBtn();
            enabled = false;
        } else {
            view.enableSendMsgBtn();
        }
        return enabled;
    }
}
