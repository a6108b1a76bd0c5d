/*
 * Header item holding ServiceBanner entries, with a section size defaulting to 2 and a banner
 * width defaulting to 3.
 */
package app.syribex.model

data class BannersItem(
        var sectionSize: Int = 2,
        var bannerWidth: Int = 3,
        var items: List<ServiceBanner> = emptyList()
) : ItemHeader()
