package callback

/** Told when the passenger comes back from a badge's (or all badges') share dialog. */
interface BadgeCallback {
    fun onGetBackFromShare()
}
