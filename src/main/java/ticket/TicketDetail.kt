package ticket

import com.google.gson.annotations.SerializedName

/** The ride a ticket is about: its state (5 finished) and price. */
data class RideRelation(
    @SerializedName("state") val state: Int = 0,
    @SerializedName("final_price") val finalPrice: Long? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

/** The wallet transaction a ticket is about. */
data class TransactionRelation(
    @SerializedName("creditor") val creditor: Long? = null,
    @SerializedName("debtor") val debtor: Long? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

data class RelationInfo(
    @SerializedName("ride") val ride: RideRelation? = null,
    @SerializedName("transaction") val transaction: TransactionRelation? = null,
)

/**
 * One ticket with what the passenger wrote, the answer, and the passenger's feedback on it;
 * [relation] 1 a ride, 2 a transaction.
 */
data class TicketDetail(
    @SerializedName("id") val id: String,
    @SerializedName("subcategory_title") val subcategoryTitle: String? = null,
    @SerializedName("parent_category_title") val parentCategoryTitle: String? = null,
    @SerializedName("subcategory_id") val subcategoryId: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("answer") val answer: String? = null,
    @SerializedName("answered_at") val answeredAt: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("feedback") val feedback: Int = 0,
    @SerializedName("seen") val seen: Boolean = false,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("relation") val relation: Int = 0,
    @SerializedName("relation_info") val relationInfo: RelationInfo? = null,
)
