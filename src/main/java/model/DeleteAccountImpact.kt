package model

/** What deleting the account costs: a title over the list of what goes with it. */
data class DeleteAccountImpact(val title: String?, val items: List<String>?)
