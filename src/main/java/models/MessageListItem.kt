package models

import cab.snapp.retention.messagecenter.impl.data.models.MessageListViewType

/** A row of the message center's list: a message, or the header over a group of them. */
sealed class MessageListItem(val viewType: MessageListViewType) {
    abstract val key: String

    data class Header(val title: String) : MessageListItem(MessageListViewType.HEADER) {
        override val key: String get() = "header:$title"
    }

    data class Message(
        val categoryId: Int,
        val id: String,
        val title: String,
        val description: String,
        val isRead: Boolean,
    ) : MessageListItem(MessageListViewType.MESSAGE) {
        override val key: String get() = "message:$id"
    }
}
