package homecontent

import homelist.ListItem

/** A question on the Pro home. */
data class FaqListItem(val id: String, val question: String) : ListItem

/** The home's link to the whole FAQ. */
object ViewAllFaqItem : ListItem

/** A card of text on the Pro home (the active subscription), with an optional call to action. */
data class ContentItem(val id: String, val title: String, val description: String, val ctaText: String? = null) : ListItem
