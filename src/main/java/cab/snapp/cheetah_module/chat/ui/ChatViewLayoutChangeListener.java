/*
 * Watches the chat view's layout and, when its bottom edge moves up, scrolls the message list
 * toward the end. It reads the item count from the chat view's layout manager.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cab.snapp.cheetah_module.presentation.ChatView;

import app.core.chat.R;

public final class ChatViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ChatView chatView;

    public ChatViewLayoutChangeListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView.LayoutManager layoutManager = chatView.layoutManager;
        Integer itemCount = null;
        // Only a LinearLayoutManager counts. Any other manager, or none, leaves itemCount null,
        // and nothing happens.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        if (layoutManager != null) {
            itemCount = layoutManager.getItemCount();
        }
        if (itemCount != null) {
            // The scroll is posted to the list, built with the item count, so it runs after the
            // current layout change is handled rather than during it.
            int count = itemCount.intValue();
            // The layout shrank (e.g. the keyboard opened), so keep the last messages visible
            if (bottom < oldBottom) {
                ((RecyclerView) chatView.findViewById(R.id.cheetah_chat_rv)).post(new ScrollToPositionTask(chatView, count));
            }
        }
    }
}
