/*
 * Header item holding ServiceBanner entries, with a section size that defaults to 2.
 */
package app.syribex.model

data class BannerPagerItem(
        var sectionSize: Int = 2,
        var items: List<ServiceBanner> = emptyList()
) : ItemHeader()
