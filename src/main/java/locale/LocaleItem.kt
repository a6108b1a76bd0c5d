package locale

/**
 * One language the app can be shown in, by its BCP 47 tag.
 */
data class LocaleItem(val tag: String)
