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
