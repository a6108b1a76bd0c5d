package content

import com.google.gson.annotations.SerializedName
import prosection.TallanoProSection

/** A Pro page (home, FAQ, history, in-ride home): its sections, each of the type it names. */
data class ContentResponse(
    @SerializedName("sections") val sections: List<TallanoProSection>? = null,
)
