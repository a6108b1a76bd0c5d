package model

/** A badge of the passenger's badging page: earned ([activated]) or not. */
data class Badge(
    val id: String,
    val title: String,
    val descriptionTitle: String,
    val description: String,
    val imageLarge: String?,
    val activated: Boolean,
)

/** The badging page's texts. */
data class BadgePage(val description: String)

/** A section of the badge grid: its title and badges. */
data class BadgeCategory(val title: String, val badges: List<Badge>)

/** What sharing all earned badges shows: a title and a line each. */
data class ShareAllBadges(val title: String, val subtitles: List<String>)
