package faqmodel

import com.google.gson.annotations.SerializedName
import faqcontent.FaqContent

/** A question of the Pro FAQ with its answer. */
data class FaqListItem(
    @SerializedName("id") val id: String,
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
) : FaqContent
