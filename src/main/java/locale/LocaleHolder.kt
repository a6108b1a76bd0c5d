package locale

import java.util.Locale

/** Holds the app's chosen language (the one app.deeplink.LocaleUtils applies; the device's until one is chosen). */
class LocaleHolder {
    fun getSavedLocale(): Locale = Locale.getDefault()
}
