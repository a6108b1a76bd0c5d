/*
 * Keeps the message categories from the last successful fetch and drives the presenter from them.
 * Creation shows loading and starts a fetch. A success replaces the categories and pushes them to
 * the presenter; a failure reports an error. Marking messages read sends their ids to the server,
 * and only on success rewrites the local copies with isRead set and pushes the list again. All
 * work runs in one main-dispatcher scope, which is cancelled when the unit is cleared.
 */
package cab.snapp.retention.messagecenter.impl.units

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.core.data.model.requests.MessageIdsListDTO
import cab.tallano.core.data.model.responses.MessageCategoryDTO
import cab.tallano.retention.messagecenter.impl.data.BalyNetworkMessageCenterApiService
import cab.tallano.retention.messagecenter.impl.data.BalyNetworkMessageCenterApiServiceImp
import cab.tallano.retention.messagecenter.impl.data.MessageCenterApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import messagecenter.MessageCenterRouter

/**
 * Loads the passenger's messages from the message center API and marks them read: one when it is
 * opened, or all at once.
 */
class MessageCenterInteractor : BaseInteractor<MessageCenterRouter, MessageCenterPresenter>() {
    var messageCenterApi: MessageCenterApiService =
        BalyNetworkMessageCenterApiServiceImp(BalyNetwork.create(BalyNetworkMessageCenterApiService::class.java))
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in the scope.
     * Dispatchers.Main lets results reach the presenter without switching threads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Replaced as a whole, never changed in place. The presenter reads it to decide whether a
     * failure should show the empty state.
     */
    var categories: List<MessageCategoryDTO> = emptyList()
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onLoadingStarted()
        fetchMessages()
    }

    fun fetchMessages() {
        scope.launch {
            when (val result = messageCenterApi.getMessageList()) {
                is NetworkResult.Success -> {
                    categories = result.value.messages
                    presenter?.onMessagesReady(categories)
                }
                is NetworkResult.Failure -> presenter?.onFetchError()
            }
        }
    }

    /** Marks the message read, on the server and then in the list. */
    fun openMessage(categoryId: Int, messageId: String) {
        // Returns without doing anything when the category index or the message id is not found,
        // for example before the first fetch has finished.
        val message = categories.firstOrNull { it.index == categoryId }?.messages?.firstOrNull { it.id == messageId } ?: return
        if (!message.isRead) markRead(listOf(messageId))
    }

    fun markAllAsRead() {
        // Collects unread ids across every category. When all messages are already read, no
        // request is sent.
        val unread = categories.flatMap { it.messages }.filter { !it.isRead }.map { it.id }
        if (unread.isNotEmpty()) markRead(unread)
    }

    private fun markRead(ids: List<String>) {
        scope.launch {
            if (messageCenterApi.readMessage(MessageIdsListDTO(ids)) is NetworkResult.Success) {
                // Only messages whose id was sent are copied; for example, after marking "a", a
                // category holding [a unread, b unread] becomes [a read, b unread].
                categories = categories.map { category ->
                    category.copy(messages = category.messages.map { if (it.id in ids) it.copy(isRead = true) else it })
                }
                presenter?.onMessagesReady(categories)
            } else {
                presenter?.onFetchError()
            }
        }
    }

    fun navigateBack() {
        router?.navigateBack()
    }

    override fun onCleared() {
        // Cancelling before clearing stops requests still in flight from calling the presenter
        // after the unit is gone.
        scope.cancel()
        super.onCleared()
    }
}
