package cab.snapp.support.impl.data.api

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/**
 * A help topic (subcategory): its question and its answer (HTML); [type] is a SubcategoryType
 * value (whether a ticket or a call is offered), [relation] a SubcategoryRelation value.
 */
data class FaqItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("type") val type: Int = 1,
    @SerializedName("relation") val relation: Int = 0,
)

/** A help category with its topics. */
data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("subcategories") val subcategories: List<FaqItem>? = null,
)

data class CategoryTreeResponse(
    @SerializedName("categories") val categories: List<Category>? = null,
    @SerializedName("faq") val faq: List<FaqItem>? = null,
)

data class SubcategoriesResponse(@SerializedName("subcategories") val subcategories: List<FaqItem>? = null)

data class SubcategoryDetailResponse(@SerializedName("subcategory") val subcategory: FaqItem? = null)

data class CreateTicketRequest(
    @SerializedName("subcategory_id") val subcategoryId: Int,
    @SerializedName("description") val description: String,
    @SerializedName("ride_id") val rideId: String? = null,
    @SerializedName("transaction_reference") val transactionReference: String? = null,
)

/** The passenger's rating of an answer or a ticket: a FeedbackType value. */
data class FeedbackRequest(@SerializedName("feedback") val feedback: Int)

/** A ticket as the lists show it. */
data class SupportTicket(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("seen") val seen: Boolean = true,
    @SerializedName("created_at") val createdAt: String? = null,
)

data class TicketsResponse(@SerializedName("tickets") val tickets: List<SupportTicket>? = null)

data class TicketDetailResponse(@SerializedName("ticket") val ticket: ticket.TicketDetail? = null)

data class UnseenTicketCountResponse(@SerializedName("count") val count: Int = 0)

/** The answer of a created ticket. */
data class CreatedTicketResponse(@SerializedName("ticket") val ticket: SupportTicket? = null) : BaseResponse()
