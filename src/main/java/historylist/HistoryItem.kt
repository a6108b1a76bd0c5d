package historylist

import com.google.gson.annotations.SerializedName

/** A purchase on the Pro history (a "history" section's item): the package and how it went. */
data class HistoryItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
)
