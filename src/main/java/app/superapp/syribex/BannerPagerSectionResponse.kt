/*
 * Gson-mapped home section holding banner entries read from "items" and the declared section size.
 */
package app.superapp.syribex

import com.google.gson.annotations.SerializedName

data class BannerPagerSectionResponse(
    @SerializedName("items")
    var banners: List<HomeItem> = listOf(),
    @SerializedName("section_size")
    var sectionSize: Int
) : HomeSection()
