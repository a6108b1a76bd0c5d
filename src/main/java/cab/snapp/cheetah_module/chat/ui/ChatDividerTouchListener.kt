/*
 * Shows or hides the chat's vertical scroll divider while the user drags over the chat view. On
 * each move event, it compares the last completely visible position from the chat RecyclerView's
 * LinearLayoutManager with chatView.chatItemCount. It always returns false, so the touch is never
 * consumed and still reaches the views' own handling.
 */
package cab.snapp.cheetah_module.chat.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.chat.R
import cab.snapp.cheetah_module.presentation.ChatView

class ChatDividerTouchListener(private val chatView: ChatView) : View.OnTouchListener {
    /**
     * [onTouch] implementation is overriden to
     * check when divider must be drawn
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when {
            event != null && event.action == MotionEvent.ACTION_MOVE -> {
                val linearLayoutManager = chatView.findViewById<RecyclerView>(R.id.cheetah_chat_rv)!!.layoutManager as LinearLayoutManager
                // findLastCompletelyVisibleItemPosition gives -1 when no row is fully visible,
                // which also counts as smaller and shows the divider.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < chatView.chatItemCount) {
                    chatView.findViewById<View>(R.id.cheetah_vertical_scroll_divider)!!.visibility = View.VISIBLE
                } else {
                    chatView.findViewById<View>(R.id.cheetah_vertical_scroll_divider)!!.visibility = View.GONE
                }
            }
        }
        return false
    }
}
