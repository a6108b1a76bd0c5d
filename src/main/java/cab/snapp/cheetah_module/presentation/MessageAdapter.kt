package cab.snapp.cheetah_module.presentation

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.chat.R
import cab.tallano.tallano_core_messaging.model.Message
import cab.tallano.tallano_core_messaging.model.User
import cab.snapp.cheetah_module.chat.ui.BaseViewHolder
import cab.snapp.cheetah_module.chat.ui.ChatMessageViewHolder
import androidx.recyclerview.widget.RecyclerView

/**
 * The legacy chat's messages, each row drawn by [ChatMessageViewHolder] for [currentUser]'s side or
 * the other's, styled from the chat view's attributes.
 */
class MessageAdapter(private val items: MutableList<Message>, private val currentUser: User) : RecyclerView.Adapter<BaseViewHolder>() {
    private var typedArray: TypedArray? = null

    fun setTypedArray(typedArray: TypedArray?) {
        this.typedArray = typedArray
    }

    fun updateItems(messages: List<Message>) {
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ChatMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cheetah_item_chat_message, parent, false), typedArray, parent.context)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        val next = items.getOrNull(position + 1)
        // A message ends its group when the next one comes from the other side (or there is none).
        val lastInGroup = next == null || next.sender.type != item.sender.type
        holder.bind(position, item, currentUser, lastInGroup, position == items.size - 1, lastInGroup)
    }
}
