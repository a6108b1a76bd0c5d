package endpoint

/**
 * Client-buddy option of the QA endpoint dialog: whether it is on by default, and the e-mail
 * domains it applies to.
 */
data class ClientBuddyConfig(
    val isActiveByDefault: Boolean,
    val emailDomains: List<String>,
)
