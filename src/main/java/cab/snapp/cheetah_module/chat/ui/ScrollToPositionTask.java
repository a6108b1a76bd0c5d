/*
 * Runnable that ChatViewLayoutChangeListener posts to the chat RecyclerView, so the scroll runs
 * later on the UI thread rather than inside the layout callback.
 */
package cab.snapp.cheetah_module.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import cab.snapp.cheetah_module.presentation.ChatView;

import com.google.android.material.appbar.AppBarLayout;

import app.core.chat.R;

public final class ScrollToPositionTask implements Runnable {
    public final ChatView chatView;
    /**
     * Used as given. The layout listener passes the item count, one past the last index.
     */
    public final int position;

    public ScrollToPositionTask(ChatView chatView, int position) {
        this.chatView = chatView;
        this.position = position;
    }

    /**
     * Smooth-scrolls the chat list to the position, then collapses the app bar.
     */
    @Override
    public final void run() {
        ((RecyclerView) chatView.findViewById(R.id.cheetah_chat_rv)).smoothScrollToPosition(position);
        ((AppBarLayout) chatView.findViewById(R.id.cheetah_appbar_layout)).setExpanded(false);
    }
}
