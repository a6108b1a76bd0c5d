package propackage

import com.google.gson.annotations.SerializedName

/** A Pro package on offer: its price and how many days it runs. */
open class TallanoProPackageItem {
    @SerializedName("id") var id: Long = 0
    @SerializedName("title") var title: String? = null
    @SerializedName("price") var price: Long = 0
    @SerializedName("days") var days: Int = 0
    /** Picked beforehand on a page that lets the passenger pick one (the in-ride purchase). */
    @SerializedName("selected") var selected: Boolean = false
}

/** A package shown as one of several cards. */
class TallanoProCardPackageItem : TallanoProPackageItem()

/** A package shown as a tier of one offer. */
class TallanoProTieredPackageItem : TallanoProPackageItem()

/** The packages of a package section, read by TallanoProPackageSectionDeserializer. */
data class TallanoProPackageSection(val packages: List<TallanoProPackageItem>, val type: String)
