/*
 * Gson models for the in-ride chat and its report flow: messages, sending, read acknowledgements,
 * report reasons and report requests, each field mapped by its serialized name.
 */
package chatmodels

import cab.tallano.chat.impl.inride.data.models.ReportReason
import com.google.gson.annotations.SerializedName

/** The text of a message as it goes over the wire. */
data class ChatContent(@SerializedName("text") val text: String? = null)

/** One message of a ride's chat: "from" 1 is the passenger, 2 the driver; "status" 0 sent, 1 delivered, 2 seen. */
data class ChatMessageResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("sent_time") val sentTime: String? = null,
    @SerializedName("from") val from: Int,
    @SerializedName("type") val type: Int = 1,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("content") val content: ChatContent? = null,
    @SerializedName("local_id") val localId: String? = null,
)

/**
 * The body of a message to send, with a client-chosen local_id; ChatMessageResponse has a field of
 * the same name.
 */
data class ChatContentRequest(
    @SerializedName("type") val type: Int,
    @SerializedName("content") val content: ChatContent,
    @SerializedName("local_id") val localId: String,
)

/**
 * Wraps the single message returned for a post.
 */
data class PostChatResponse(@SerializedName("message") val message: ChatMessageResponse? = null)

data class MessagesResponse(@SerializedName("messages") val messages: List<ChatMessageResponse>? = null)

/** The driver's messages the passenger has now seen. */
data class AckChatRequest(@SerializedName("message_ids") val messageIds: List<Int>)

data class AckChatResponse(@SerializedName("message_ids") val messageIds: List<Int>? = null)

data class ReportReasonResponse(
    @SerializedName("index") val index: Int,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description_required") val descriptionRequired: Boolean = false,
    @SerializedName("submitted") val submitted: Boolean = false,
) {
    /**
     * Maps to the domain ReportReason and turns a missing subtitle into an empty string; the other
     * fields pass through in the same order.
     */
    fun toReportReason() = ReportReason(index, title, subtitle ?: "", descriptionRequired, submitted)
}

data class AvailableReportsResponse(@SerializedName("reasons") val reasons: List<ReportReasonResponse>? = null)

/**
 * Names the reason by its index; the description is optional.
 */
data class ReportRequest(
    @SerializedName("reason_index") val reasonIndex: Int,
    @SerializedName("description") val description: String? = null,
)
