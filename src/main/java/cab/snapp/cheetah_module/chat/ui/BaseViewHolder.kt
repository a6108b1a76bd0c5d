/*
 * Declares the row contract of the legacy chat list; each concrete row draws one message.
 */
package cab.snapp.cheetah_module.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.tallano_core_messaging.model.Message
import cab.tallano.tallano_core_messaging.model.User

/** A row of the legacy chat's message list. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * MessageAdapter passes the same value as showTime and isLastMessageInGroup: true when the
     * next message comes from the other side or none follows.
     */
    abstract fun bind(position: Int, item: Message, currentUser: User, showTime: Boolean, isLastMessage: Boolean, isLastMessageInGroup: Boolean)
}
