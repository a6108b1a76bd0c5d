package models

/** A call-to-action button: its text and whether it shows progress. */
data class CtaItem(val text: String, val loading: Boolean = false)
