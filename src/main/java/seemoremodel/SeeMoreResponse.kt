/*
 * Gson models for the see-more page's sections and their services. The lists are nullable, as are
 * the text fields; only the service id is required.
 */
package seemoremodel

import com.google.gson.annotations.SerializedName

/** The see-more page: every service of the super-app, in sections. */
data class SeeMoreResponse(
    @SerializedName("sections") val sections: List<SeeMoreSection>? = null,
)

data class SeeMoreSection(
    @SerializedName("title") val title: String?,
    @SerializedName("services") val services: List<SeeMoreService>? = null,
)

data class SeeMoreService(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("deeplink") val deeplink: String?,
)
