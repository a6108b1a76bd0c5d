/*
 * Runnable that starts a smooth scroll of the chat RecyclerView toward position
 * chatView.chatItemCount. It then collapses the app bar if the last completely visible position is
 * still below that count. The check runs right after the scroll has only been started, so it sees
 * the layout as it was before scrolling.
 */
package cab.snapp.cheetah_module.chat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.chat.R
import cab.snapp.cheetah_module.presentation.ChatView
import com.google.android.material.appbar.AppBarLayout

class ChatScrollToBottom(private val chatView: ChatView) : Runnable {
    /**
     * This function scrolls the chat view to bottom
     */
    override fun run() {
        chatView.findViewById<RecyclerView>(R.id.cheetah_chat_rv)?.smoothScrollToPosition(chatView.chatItemCount)
        val linearLayoutManager = chatView.findViewById<RecyclerView>(R.id.cheetah_chat_rv)!!.layoutManager as LinearLayoutManager
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < chatView.chatItemCount) {
            chatView.findViewById<AppBarLayout>(R.id.cheetah_appbar_layout)!!.setExpanded(false)
        }
    }
}
