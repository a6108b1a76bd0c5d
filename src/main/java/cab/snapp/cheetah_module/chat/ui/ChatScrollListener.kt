/*
 * Hides the chat's vertical scroll divider when a scroll toward the end leaves the last completely
 * visible position equal to chatView.chatItemCount. This listener never makes the divider visible
 * again.
 */
package cab.snapp.cheetah_module.chat.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.chat.R
import cab.snapp.cheetah_module.presentation.ChatView

class ChatScrollListener(private val chatView: ChatView) : RecyclerView.OnScrollListener() {

    /**
     * Configure [RecyclerView.OnScrollListener] to
     * hide divider when scrolled down to the last item
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only positive dy is handled, so upward scrolls and calls with dy 0 leave the divider as
        // it is.
        if (dy > 0) {
            val linearLayoutManager =
                (chatView.findViewById<RecyclerView>(R.id.cheetah_chat_rv)!!.layoutManager as LinearLayoutManager)
            // Only an exact match hides the divider; any smaller position, such as -1 when no row
            // is fully visible, changes nothing.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == chatView.chatItemCount) {
                chatView.findViewById<View>(R.id.cheetah_vertical_scroll_divider)!!.visibility = View.GONE
            }
        }
    }
}
