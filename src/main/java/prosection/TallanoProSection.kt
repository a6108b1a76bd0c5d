package prosection

import cab.snapp.superapp.pro.impl.common.data.mapper.TallanoProContentDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import faqmodel.FaqListItem
import cab.snapp.superapp.pro.impl.common.data.mapper.TallanoProPackageSectionDeserializer
import propackage.TallanoProPackageSection

/** A section of a Pro page; TallanoProContentDeserializer reads it as the class its type names. */
@JsonAdapter(TallanoProContentDeserializer::class)
open class TallanoProSection {
    @SerializedName("type") var type: String? = null
}

/** The questions of the FAQ page, under their title. */
class TallanoProFaqSection : TallanoProSection() {
    @SerializedName("title") var title: String? = null
    @SerializedName("items") var items: List<FaqListItem>? = null
    /** More questions stand on the FAQ page than this section holds. */
    @SerializedName("has_more") var hasMore: Boolean = false
}

/** The packages on offer. */
class TallanoProPackageSectionItem : TallanoProSection() {
    @JsonAdapter(TallanoProPackageSectionDeserializer::class)
    @SerializedName("package_section") var packageSection: TallanoProPackageSection? = null
}

/** The passenger's active subscription. */
class TallanoProStatusCardSection : TallanoProSection() {
    @SerializedName("title") var title: String? = null
    @SerializedName("remaining_days") var remainingDays: Int = 0
}

/** A page of the passenger's purchases on the history. */
class TallanoProHistorySection : TallanoProSection() {
    @SerializedName("items") var items: List<historylist.HistoryItem>? = null
    /** Another page of the history follows this one. */
    @SerializedName("has_more") var hasMore: Boolean = false
}

/** A page's button: its label (the in-ride purchase's confirm button). */
class TallanoProButtonSection : TallanoProSection() {
    @SerializedName("title") var title: String? = null
}

// Sections that no built page shows: read by their type only.
class TallanoProBannerSection : TallanoProSection()
class TallanoProDividerSection : TallanoProSection()
class TallanoProCardSection : TallanoProSection()
class TallanoProContentSection : TallanoProSection()
