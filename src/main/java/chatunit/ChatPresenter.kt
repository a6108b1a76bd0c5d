package chatunit

import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.chat.impl.inride.units.chat.ChatView
import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.chat.api.model.QuickReply
import metadata.ChatMetaData

class ChatPresenter : BasePresenter<ChatView, ChatInteractor>() {

    fun onMetaData(metaData: ChatMetaData) {
        view?.fillHeader(metaData)
    }

    fun onMessages(messages: List<SnappChatMessage>) {
        view?.updateMessages(messages)
    }

    fun onQuickReplies(replies: List<QuickReply>) {
        view?.updateQuickReplies(replies)
    }

    /** Messages can be reported while the server offers reasons for it. */
    fun onReportAvailable(available: Boolean) {
        view?.setReportMessageFeatureEnabled(available)
    }

    fun onError() {
        view?.errorState(true)
    }

    fun sync() {
        interactor?.sync()
    }

    fun onSendText(text: String) {
        interactor?.sendText(text)
    }

    fun onSendQuickReply(reply: QuickReply) {
        interactor?.sendText(reply.text)
    }

    fun onRetryFailedMessage(message: SnappChatMessage) {
        interactor?.retry(message)
    }

    fun markAllAsRead() {
        interactor?.markAllAsRead()
    }

    fun onReportMessageFabClick() {
        interactor?.openReport()
    }

    fun onClose() {
        interactor?.close()
    }

    /** The live-location button: offered in the chat, usable while the driver is on the way and nothing is shared. */
    fun onLiveLocation(shared: Boolean, rideAccepted: Boolean) {
        view?.updateLocationState(true, shared, rideAccepted)
    }

    fun shareLiveLocation() {
        interactor?.openShareLiveLocation()
    }

    fun showStopLiveLocationDialog() {
        view?.showStopLiveLocationDialog { interactor?.stopLiveLocation() }
    }

    /** The chat has no live-location coach mark in this build: nothing to remove. */
    fun removeLiveLocationCoachMark() {}
}
