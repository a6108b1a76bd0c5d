package quickchatunit

import androidx.lifecycle.viewModelScope
import app.chat.ui.RideStatus
import app.core.passenger.data.RideDataManager
import app.event.message.response.GetPredefinedMessagesResponse
import app.event.message.response.MessagesKt
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.chat.impl.inride.units.quickchat.QuickChatView
import cab.snapp.snappchat.domain.models.ChatMessageState
import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.chat.api.model.QuickReply
import cab.tallano.chat.impl.inride.data.InRideChatDataManager
import cab.tallano.snappchat.domain.models.enums.ReceiveState
import injection.getChatComponents
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import metadata.ChatMetaData
import resources.R

/** The driver's unread messages with the quick replies; a reply is sent at once, the full chat is one tap away. */
class QuickChatInteractor : BaseInteractor<QuickChatRouter, QuickChatPresenter>() {
    var chatDataManager: InRideChatDataManager? = null
    var rideDataManager: RideDataManager? = null
    var predefinedTexts: (() -> Single<GetPredefinedMessagesResponse>)? = null
    private val rideId: String get() = rideDataManager?.rideId.orEmpty()

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (chatDataManager == null) activity?.getChatComponents()?.inject(this)
        val manager = chatDataManager ?: return
        val driver = rideDataManager?.driverInfo
        presenter?.onMetaData(ChatMetaData(driver?.name, driver?.vehicleModel, driver?.imageUrl))
        addDisposable(manager.messages().observeOn(AndroidSchedulers.mainThread()).subscribe { all ->
            presenter?.onUnread(all.filter { (it.state as? ChatMessageState.Received)?.read == ReceiveState.Read.UNREAD })
        })
        viewModelScope.launch { manager.sync(rideId) }
        predefinedTexts?.invoke()?.subscribe({ response ->
            val status = when (rideDataManager?.currentState) {
                RideDataManager.STATE_ARRIVED -> RideStatus.ARRIVED
                RideDataManager.STATE_BOARDED -> RideStatus.BOARDED
                else -> RideStatus.ACCEPTED
            }
            val texts = runCatching { MessagesKt.getCurrentMessages(response, status) }.getOrDefault(emptyList())
            presenter?.onQuickReplies(texts.mapIndexed { index, text -> QuickReply(index = index, text = text) })
        }, {})?.let { addDisposable(it) }
    }

    fun reply(reply: QuickReply) {
        val manager = chatDataManager ?: return
        viewModelScope.launch {
            manager.sendText(rideId, reply.text)
            manager.markAllAsRead(rideId)
            router?.close()
        }
    }

    fun openChat() = router?.routeToChat()

    fun close() = router?.close()
}

class QuickChatPresenter : BasePresenter<QuickChatView, QuickChatInteractor>() {
    fun onMetaData(metaData: ChatMetaData) {
        view?.fillHeader(metaData)
    }

    fun onUnread(messages: List<SnappChatMessage>) {
        view?.setUnreadMessages(messages)
    }

    fun onQuickReplies(replies: List<QuickReply>) {
        view?.setQuickReplies(replies)
    }

    fun onQuickReplyTapped(reply: QuickReply) {
        interactor?.reply(reply)
    }

    fun onOpenCheetahClicked() {
        interactor?.openChat()
    }

    fun onCloseClicked() {
        interactor?.close()
    }
}

class QuickChatRouter : BaseRouter<QuickChatInteractor>() {
    fun close() = navigateUp()

    fun routeToChat() = navigateTo(R.id.action_quickChatController_to_chatController)
}
