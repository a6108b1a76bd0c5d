package cab.snapp.retention.messagecenter.impl.units

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.core.data.model.responses.MessageCategoryDTO
import models.MessageListItem

/** Shows the message center's states (loading, messages, empty, error) and passes taps on. */
class MessageCenterPresenter : BasePresenter<MessageCenterView, MessageCenterInteractor>() {

    fun onLoadingStarted() {
        view?.changePageContentVisibility(false)
        view?.handleShimmerVisibility(true)
    }

    /** A header per category, in the server's order, over its messages. */
    fun onMessagesReady(categories: List<MessageCategoryDTO>) {
        val view = view ?: return
        view.handleShimmerVisibility(false)
        view.changePageContentVisibility(true)
        val shown = categories.filter { it.messages.isNotEmpty() }.sortedBy { it.index }
        if (shown.isEmpty()) {
            view.showEmptyState()
            return
        }
        view.hideEmptyState()
        val items = mutableListOf<MessageListItem>()
        for (category in shown) {
            items += MessageListItem.Header(category.categoryName)
            category.messages.mapTo(items) {
                MessageListItem.Message(category.index, it.id, it.title, it.description, it.isRead)
            }
        }
        view.setMessagesDescriptionLineState(shown.any { category -> category.messages.any { it.description.length > DOUBLE_LINE_LENGTH } })
        view.showMessageList(items)
    }

    fun onFetchError() {
        view?.handleShimmerVisibility(false)
        view?.changePageContentVisibility(true)
        // Only when no messages were loaded; a failed refresh or mark-read keeps the list shown.
        if (interactor?.categories.isNullOrEmpty()) view?.showEmptyState()
    }

    fun onMessageItemClicked(categoryId: Int, messageId: String, messageTitle: String, content: String) {
        interactor?.openMessage(categoryId, messageId)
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
        const val DOUBLE_LINE_LENGTH = 40
    }
}
