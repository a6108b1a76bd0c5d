package cab.snapp.cab.side.locale

import android.text.TextUtils
import android.view.View
import java.util.Locale

/** A language the app shows, and whether it reads right to left. */
data class LocaleItem(val locale: Locale, val isRtl: Boolean)

/** Holds the app's language: the one its configuration carries. */
class LocaleHolder {
    val savedLocale: LocaleItem
        get() = Locale.getDefault().let { LocaleItem(it, TextUtils.getLayoutDirectionFromLocale(it) == View.LAYOUT_DIRECTION_RTL) }
}

class LocaleManager {
    val localeHolder = LocaleHolder()
}
