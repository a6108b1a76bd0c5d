package cab.tallano.chat.impl.inride.data

import app.galdeto.network.model.NetworkResult
import cab.snapp.snappchat.domain.models.ChatMessageState
import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.chat.impl.inride.data.models.ReportReason
import cab.tallano.chat.impl.inride.data.remote.ChatApiService
import cab.tallano.chat.impl.inride.data.remote.v2.models.MessageStatus
import cab.tallano.chat.impl.inride.data.remote.v2.models.MessageType
import cab.tallano.chat.impl.inride.data.remote.v2.models.UserType
import cab.tallano.snappchat.domain.models.enums.ReceiveState
import cab.tallano.snappchat.domain.models.enums.SendState
import chatmodels.AckChatRequest
import chatmodels.ChatMessageResponse
import chatmodels.ReportRequest
import content.ChatMessageContent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import request.asRequest

/**
 * The in-ride chat's data: the ride's messages as the server has them, plus the passenger's
 * messages still on their way or failed, in one list that the chat screens observe.
 */
class InRideChatDataManager(private val api: ChatApiService) {

    private val messages = BehaviorSubject.createDefault<List<SnappChatMessage>>(emptyList())
    private val locals = LinkedHashMap<String, SnappChatMessage.Outgoing>()
    private var rideId: String? = null

    fun messages(): Observable<List<SnappChatMessage>> = messages.hide()

    /** Fetches the ride's messages; false when the server could not be reached. */
    suspend fun sync(rideId: String): Boolean {
        if (this.rideId != rideId) {
            this.rideId = rideId
            locals.clear()
            serverMessages = emptyList()
        }
        return when (val result = api.getMessages(rideId)) {
            is NetworkResult.Success -> {
                publish(result.value.messages.orEmpty().map { it.toMessage() })
                true
            }
            is NetworkResult.Failure -> false
        }
    }

    suspend fun sendText(rideId: String, text: String) =
        send(rideId, SnappChatMessage.Outgoing(ChatMessageContent.Text(text), ChatMessageState.Pending()))

    /** Sends a failed message again under its own local id. */
    suspend fun retry(rideId: String, message: SnappChatMessage) {
        if (message is SnappChatMessage.Outgoing) send(rideId, message.copy(state = ChatMessageState.Pending()))
    }

    /** Whether the passenger shares their live location in the ride's chat. */
    private val liveLocation = io.reactivex.subjects.BehaviorSubject.createDefault(false)

    fun liveLocationShared(): Observable<Boolean> = liveLocation.hide()

    /** Posts the live-location share into the ride's chat; true once the server has it. */
    suspend fun shareLiveLocation(rideId: String, location: cab.snapp.map.latlng.TallanoLatLng): Boolean {
        val sent = send(rideId, SnappChatMessage.Outgoing(ChatMessageContent.LiveLocation(true), ChatMessageState.Pending()))
        if (sent) {
            sharedFrom = location
            liveLocation.onNext(true)
        }
        return sent
    }

    /** Where the current share started, while one runs. */
    var sharedFrom: cab.snapp.map.latlng.TallanoLatLng? = null
        private set

    /** Stops sharing: the chat's shares show as ended. */
    fun stopLiveLocation() {
        sharedFrom = null
        liveLocation.onNext(false)
        publish(null)
    }

    private suspend fun send(rideId: String, message: SnappChatMessage.Outgoing): Boolean {
        locals[message.localId] = message
        publish(null)
        return when (val result = api.postChat(rideId, message.asRequest())) {
            is NetworkResult.Success -> {
                locals.remove(message.localId)
                val sent = result.value.message
                publish(if (sent == null) null else server() + sent.toMessage())
                true
            }
            is NetworkResult.Failure -> {
                locals[message.localId] = message.copy(state = ChatMessageState.Sent(SendState.Delivery.FAILED))
                publish(null)
                false
            }
        }
    }

    /** Tells the server the driver's unread messages are seen, then shows them read. */
    suspend fun markAllAsRead(rideId: String) {
        val unread = server().filter { it is SnappChatMessage.Incoming && (it.state as? ChatMessageState.Received)?.read == ReceiveState.Read.UNREAD }
            .mapNotNull { it.remoteId }
        if (unread.isEmpty()) return
        val result = api.postAckChat(rideId, AckChatRequest(unread))
        if (result is NetworkResult.Success) {
            val seen = result.value.messageIds.orEmpty().toSet()
            publish(server().map {
                if (it is SnappChatMessage.Incoming && it.remoteId in seen) it.copy(state = ChatMessageState.Received(ReceiveState.Read.HAS_READ)) else it
            })
        }
    }

    suspend fun getReportReasons(rideId: String): List<ReportReason>? =
        (api.getAvailableReports(rideId) as? NetworkResult.Success)?.value?.reasons?.map { it.toReportReason() }

    suspend fun submitReport(rideId: String, reason: ReportReason, description: String?): Boolean =
        api.submitReport(rideId, ReportRequest(reason.index, description)) is NetworkResult.Success

    private var serverMessages: List<SnappChatMessage> = emptyList()

    private fun server() = serverMessages

    /** A list from the server joins the shown messages: each message once by its id (as the list has it), in the server's order. */
    private fun publish(fromServer: List<SnappChatMessage>?) {
        if (fromServer != null) serverMessages = (fromServer + serverMessages).distinctBy { it.remoteId }.sortedBy { it.remoteId }
        val active = liveLocation.value == true
        messages.onNext((serverMessages + locals.values).map {
            val content = it.content
            if (it is SnappChatMessage.Outgoing && content is ChatMessageContent.LiveLocation && content.isActive != active) it.copy(content = ChatMessageContent.LiveLocation(active)) else it
        })
    }

    private fun ChatMessageResponse.toMessage(): SnappChatMessage {
        val body = when (type) {
            MessageType.TEXT.value, MessageType.TEXT_OLD.value -> ChatMessageContent.Text(content?.text.orEmpty())
            MessageType.LIVE_LOCATION.value -> ChatMessageContent.LiveLocation(liveLocation.value == true)
            else -> ChatMessageContent.Unsupported
        }
        return if (from == UserType.PASSENGER.value) {
            val delivery = when (status) {
                MessageStatus.SEEN.value -> SendState.Delivery.SEEN
                MessageStatus.DELIVERED.value -> SendState.Delivery.DELIVERED
                else -> SendState.Delivery.SENT
            }
            SnappChatMessage.Outgoing(body, ChatMessageState.Sent(delivery), id, localId ?: "remote-$id", sentTime.orEmpty())
        } else {
            val read = if (status == MessageStatus.SEEN.value) ReceiveState.Read.HAS_READ else ReceiveState.Read.UNREAD
            SnappChatMessage.Incoming(body, ChatMessageState.Received(read), id, sentTime = sentTime.orEmpty())
        }
    }
}
