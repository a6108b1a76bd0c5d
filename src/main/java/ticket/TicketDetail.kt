package ticket

import com.google.gson.annotations.SerializedName

/** One ticket with what the passenger wrote, the answer, and the passenger's feedback on it. */
data class TicketDetail(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("answer") val answer: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("feedback") val feedback: Int = 0,
    @SerializedName("seen") val seen: Boolean = false,
    @SerializedName("created_at") val createdAt: String? = null,
)
