package deleteaccount

/** What the deletion result shows: its title and the lines under it. */
data class DeleteAccountSuccessContent(val title: String?, val items: List<String>?)
