package errormodel

import com.google.gson.annotations.SerializedName

/** Error body of a failed API call. */
data class ErrorModel(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
)
