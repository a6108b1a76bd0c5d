package apphelpers

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import preferences.SharedPreferencesManager

/**
 * Keeps the app's locale among the locales the current tenant supports, and tells listeners when
 * it changes.
 */
class AppLocaleHelper(private val preferencesManager: SharedPreferencesManager) {
    private val changes = PublishSubject.create<String>()

    val localeChanges: Observable<String>
        get() = changes

    /**
     * When the chosen locale (the device's, until one is chosen) is not among [supportedLocales],
     * the first supported one is chosen instead.
     */
    fun handleEnableOrDisableLocales(supportedLocales: List<String>) {
        val current = preferencesManager.preferences.getString(KEY_LOCALE, null)
            ?: Locale.getDefault().toLanguageTag()
        val chosen = if (current in supportedLocales) current else supportedLocales.firstOrNull() ?: return
        preferencesManager.preferences.edit().putString(KEY_LOCALE, chosen).apply()
        if (chosen != current) changes.onNext(chosen)
    }

    private companion object {
        const val KEY_LOCALE = "app_locale"
    }
}
