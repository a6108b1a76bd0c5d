/*
 * Drives the in-ride chat screen for the current ride. On creation it injects its dependencies
 * when they are not already set and passes the driver's details to the presenter. It also
 * subscribes to stored messages, new-message events, quick replies and live-location state, adding
 * each subscription as a disposable. The message, new-message and live-location streams are
 * observed on the main thread. Each sync, send, retry and read mark launches in viewModelScope
 * against the same ride id.
 */
package chatunit

import androidx.lifecycle.viewModelScope
import app.chat.ui.RideStatus
import app.core.passenger.data.RideDataManager
import app.event.message.response.GetPredefinedMessagesResponse
import app.event.message.response.MessagesKt
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.chat.impl.inride.units.chat.ChatController
import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.chat.api.model.QuickReply
import cab.tallano.chat.impl.inride.data.InRideChatDataManager
import injection.getChatComponents
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import metadata.ChatMetaData

/** The in-ride chat of the current ride: its messages, quick replies, sending, retry and read marks. */
class ChatInteractor : BaseInteractor<ChatRouter, ChatPresenter>() {

    var chatDataManager: InRideChatDataManager? = null
    var rideDataManager: RideDataManager? = null
    /** The quick replies per ride status (chat v1 predefined texts). */
    var predefinedTexts: (() -> Single<GetPredefinedMessagesResponse>)? = null
    /** The driver's new-message events (those the footer's chat banner shows). */
    var newMessages: io.reactivex.Observable<*>? = null

    /**
     * Empty when there is no ride data or no ride id; calls then go out with an empty id.
     */
    private val rideId: String get() = rideDataManager?.rideId.orEmpty()

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Injects only when no data manager was set beforehand, so one set from outside is kept.
        if (chatDataManager == null) activity?.getChatComponents()?.inject(this)
        val driver = rideDataManager?.driverInfo
        presenter?.onMetaData(ChatMetaData(driver?.name, driver?.vehicleModel, driver?.imageUrl))
        chatDataManager?.messages()?.observeOn(AndroidSchedulers.mainThread())?.subscribe { presenter?.onMessages(it) }
            ?.let { addDisposable(it) }
        sync()
        // Each new-message event triggers a full sync rather than reading the event itself.
        newMessages?.observeOn(AndroidSchedulers.mainThread())?.subscribe { sync() }?.let { addDisposable(it) }
        chatDataManager?.let { manager ->
            viewModelScope.launch { presenter?.onReportAvailable(!manager.getReportReasons(rideId).isNullOrEmpty()) }
        }
        // Errors from the quick-reply request are ignored, and the screen then shows none.
        predefinedTexts?.invoke()?.subscribe({ presenter?.onQuickReplies(quickReplies(it)) }, {})?.let { addDisposable(it) }
        // The second argument says whether the ride is still in the accepted state.
        chatDataManager?.liveLocationShared()?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { presenter?.onLiveLocation(it, rideDataManager?.currentState == RideDataManager.STATE_ACCEPTED) }
            ?.let { addDisposable(it) }
        // The share screen tells whether the share went out; the chat then shows it from the server.
        controller?.let { chat ->
            chat.parentFragmentManager.setFragmentResultListener(ChatController.KEY_LIVE_LOCATION_RESULT, chat.viewLifecycleOwner) { _, result ->
                if (result.getBoolean(ChatController.KEY_LIVE_LOCATION_RESULT)) sync()
            }
        }
    }

    fun openShareLiveLocation() = router?.routeToShareLiveLocation()

    fun stopLiveLocation() {
        chatDataManager?.stopLiveLocation()
    }

    private fun quickReplies(response: GetPredefinedMessagesResponse): List<QuickReply> {
        // Any state other than arrived or boarded, including none, uses the accepted replies.
        val status = when (rideDataManager?.currentState) {
            RideDataManager.STATE_ARRIVED -> RideStatus.ARRIVED
            RideDataManager.STATE_BOARDED -> RideStatus.BOARDED
            else -> RideStatus.ACCEPTED
        }
        // A failure while picking the texts yields no quick replies instead of an exception.
        val texts = runCatching { MessagesKt.getCurrentMessages(response, status) }.getOrDefault(emptyList())
        // Each reply's index is its position; texts a and b become replies 0 and 1.
        return texts.mapIndexed { index, text -> QuickReply(index = index, text = text) }
    }

    fun sync() {
        val manager = chatDataManager ?: return
        // A false result from the manager is shown as an error.
        viewModelScope.launch { if (!manager.sync(rideId)) presenter?.onError() }
    }

    fun sendText(text: String) {
        val manager = chatDataManager ?: return
        // Blank text, such as only spaces, is not sent.
        if (text.isBlank()) return
        viewModelScope.launch { manager.sendText(rideId, text) }
    }

    fun retry(message: SnappChatMessage) {
        val manager = chatDataManager ?: return
        viewModelScope.launch { manager.retry(rideId, message) }
    }

    fun markAllAsRead() {
        val manager = chatDataManager ?: return
        viewModelScope.launch { manager.markAllAsRead(rideId) }
    }

    fun openReport() = router?.routeToReportReasons()

    fun close() = router?.close()
}
