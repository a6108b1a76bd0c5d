package cab.snapp.retention.messagecenter.impl.units

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.core.data.model.responses.MessageDTO
import models.MessageListItem

/** Shows the message center's states (loading, messages, empty, error) and passes taps on. */
class MessageCenterPresenter : BasePresenter<MessageCenterView, MessageCenterInteractor>() {

    fun onLoadingStarted() {
        view?.changePageContentVisibility(false)
        view?.handleShimmerVisibility(true)
    }

    /** Unread messages first under their header, then the read ones, each group newest first. */
    fun onMessagesReady(messages: List<MessageDTO>) {
        val view = view ?: return
        view.handleShimmerVisibility(false)
        view.changePageContentVisibility(true)
        if (messages.isEmpty()) {
            view.showEmptyState()
            return
        }
        view.hideEmptyState()
        val items = mutableListOf<MessageListItem>()
        for ((read, group) in messages.groupBy { it.isRead }.toSortedMap()) {
            items += MessageListItem.Header(view.context.getString(if (read) HEADER_READ else HEADER_NEW))
            group.mapTo(items) {
                MessageListItem.Message(CATEGORY_MESSAGE, it.id, it.title.orEmpty(), it.description.orEmpty(), it.deeplink, it.isRead)
            }
        }
        view.setMessagesDescriptionLineState(messages.any { (it.description?.length ?: 0) > DOUBLE_LINE_LENGTH })
        view.showMessageList(items)
    }

    fun onFetchError() {
        view?.handleShimmerVisibility(false)
        view?.changePageContentVisibility(true)
    }

    fun onMessageItemClicked(categoryId: Int, messageId: String, messageTitle: String, content: String) {
        interactor?.openMessage(messageId)
    }

    fun onMarkAllAsReadClicked() {
        interactor?.markAllAsRead()
    }

    fun refreshMessageList() {
        interactor?.fetchMessages()
    }

    /** The list holds every message at once; there is no further page to load. */
    fun onListLastItemReached() {
    }

    fun onBackPressed() {
        interactor?.navigateBack()
    }

    private companion object {
        const val CATEGORY_MESSAGE = 0
        const val DOUBLE_LINE_LENGTH = 40
        val HEADER_NEW = cab.snapp.retention.messagecenter.impl.R.string.message_center_new_messages
        val HEADER_READ = cab.snapp.retention.messagecenter.impl.R.string.message_center_read_messages
    }
}
