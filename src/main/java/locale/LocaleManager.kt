package locale

/** The app's language for the newer widgets: its holder gives the saved locale. */
class LocaleManager {
    private val localeHolder = LocaleHolder()

    fun getLocaleHolder(): LocaleHolder = localeHolder
}
