/*
 * Each offered language is a nested object, grouped by language and holding its tag; values
 * flattens them into a list of tags.
 */
package localization

import locale.LocaleItem

/**
 * The languages the app offers, per tenant country.
 */
sealed class AppLocale(val locale: LocaleItem) {
    sealed class Arabic(locale: LocaleItem) : AppLocale(locale) {
        object Iraq : Arabic(LocaleItem("ar-IQ"))
        object Syria : Arabic(LocaleItem("ar-SY"))
        object Lebanon : Arabic(LocaleItem("ar-LB"))
    }

    sealed class Kurdish(locale: LocaleItem) : AppLocale(locale) {
        object Iraq : Kurdish(LocaleItem("ckb-IQ"))
        object Syria : Kurdish(LocaleItem("kmr-SY"))
    }

    sealed class English(locale: LocaleItem) : AppLocale(locale) {
        object Default : English(LocaleItem("en"))
    }

    companion object {
        /**
         * A new list is built on each read, in this order: the three Arabic, then the two Kurdish,
         * then English.
         */
        val values: List<LocaleItem>
            get() = listOf(
                Arabic.Iraq, Arabic.Syria, Arabic.Lebanon, Kurdish.Iraq, Kurdish.Syria, English.Default,
            ).map { it.locale }
    }
}
