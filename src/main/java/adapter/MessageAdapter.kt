/*
 * Shows chat messages in a list. The diffing keys each message by localId. A message is aligned to
 * the end when it is the passenger's and to the start otherwise. Rows are built in code as a
 * full-width frame around a wrapping text. Status is exposed through the text's content
 * description. A change in the last message's id is what triggers the scroll callback.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.snappchat.domain.models.ChatMessageState
import cab.snapp.snappchat.domain.models.SnappChatMessage
import config.StaticTileConfig
import content.ChatMessageContent
import messaging.isFailed
import messaging.isMine
import resources.R

/**
 * The chat's messages, the passenger's at the end side and the driver's at the start; a tap hands
 * the message to [onItemClick]; [onScrollEnd] runs when a list with a new last message is shown.
 */
class MessageAdapter(
    private val onItemClick: (SnappChatMessage) -> SnappChatMessage,
    private val onScrollEnd: () -> Unit,
    private val tileConfig: () -> StaticTileConfig,
) : ListAdapter<SnappChatMessage, MessageAdapter.Holder>(Diff) {

    /** A list that only hands taps on. */
    constructor(onItemClick: (SnappChatMessage) -> Unit) : this({ onItemClick(it); it }, {}, { StaticTileConfig.default() })

    /**
     * The frame takes the taps and fills the row width, while the text wraps so gravity can move
     * it to either side.
     */
    class Holder(val frame: FrameLayout, val text: TextView) : RecyclerView.ViewHolder(frame)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context).apply { id = R.id.chat_message_text }
        val frame = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return Holder(frame, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val context = holder.text.context
        // Live location text includes the zoom from tileConfig, which is read at each bind rather
        // than once.
        holder.text.text = when (val content = item.content) {
            is ChatMessageContent.Text -> content.text
            is ChatMessageContent.LiveLocation -> context.getString(R.string.chat_live_location_message, tileConfig().zoom)
            ChatMessageContent.Unsupported -> context.getString(R.string.chat_content_not_supported_snack)
        }
        val state = item.state
        // Pending wins over a failed delivery check. Any other state sets null, which clears a
        // description left on a recycled view.
        holder.text.contentDescription = when {
            state is ChatMessageState.Pending -> context.getString(R.string.chat_message_pending)
            state is ChatMessageState.Sent && state.delivery.isFailed() -> context.getString(R.string.chat_message_failed)
            else -> null
        }
        (holder.text.layoutParams as FrameLayout.LayoutParams).gravity = if (item.isMine()) Gravity.END else Gravity.START
        // The value that onItemClick returns is not used here.
        holder.frame.setOnClickListener { onItemClick(item) }
    }

    /**
     * Scrolls only when the last message's localId changes. For example, going from [a, b] to [a,
     * b, c] compares b with c and scrolls, while re-sending c with a new state keeps c as last and
     * does not. Two empty lists compare null with null and do nothing.
     */
    override fun onCurrentListChanged(previousList: MutableList<SnappChatMessage>, currentList: MutableList<SnappChatMessage>) {
        if (previousList.lastOrNull()?.localId != currentList.lastOrNull()?.localId) onScrollEnd()
    }

    /**
     * Rows match by localId and redraw when equals differs, such as a state change.
     */
    private object Diff : DiffUtil.ItemCallback<SnappChatMessage>() {
        override fun areItemsTheSame(oldItem: SnappChatMessage, newItem: SnappChatMessage) = oldItem.localId == newItem.localId
        override fun areContentsTheSame(oldItem: SnappChatMessage, newItem: SnappChatMessage) = oldItem == newItem
    }
}
