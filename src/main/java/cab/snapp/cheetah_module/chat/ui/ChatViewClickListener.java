/*
 * Forwards every click to the chat view's back subject, emitting the clicked view itself.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import cab.snapp.cheetah_module.presentation.ChatView;

public final class ChatViewClickListener implements View.OnClickListener {
    public final ChatView chatView;

    public ChatViewClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onClick(View view) {
        chatView.getBackSubject().onNext(view);
    }
}
