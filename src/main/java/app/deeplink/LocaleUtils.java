package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The app's chosen locale (kept under "app_locale" in the "app_settings" preferences, as
 * AppLocaleHelper stores it; the device's locale until one is chosen), applied to contexts and
 * views.
 */
public final class LocaleUtils {

    private static final String PREFERENCES = "app_settings";
    private static final String KEY_LOCALE = "app_locale";

    private LocaleUtils() {
    }

    private static Locale savedLocale(Context context) {
        String tag = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LOCALE, null);
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /** A context whose resources resolve with the chosen locale. */
    public static Context changeLocaleInContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        Locale locale = savedLocale(base);
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    /** Makes the chosen locale the process default, so formatting follows it too. */
    public static void setLocale(Context context) {
        Locale.setDefault(savedLocale(context));
    }

    /**
     * Applies the chosen locale when it differs from the activity's; with recreate, the activity
     * is recreated to show it.
     */
    public static void changeAppLocaleFromSharedPrefIfNeeded(Activity activity, boolean recreate) {
        Locale locale = savedLocale(activity);
        Locale current = activity.getResources().getConfiguration().getLocales().get(0);
        if (!locale.equals(current)) {
            Locale.setDefault(locale);
            if (recreate && !activity.isFinishing()) {
                activity.recreate();
            }
        }
    }

    /** The language of the chosen locale, as setLocale makes it the process default. */
    public static String getCurrentActiveLocaleString() {
        return Locale.getDefault().getLanguage();
    }

    /** The language of the locale in force, for formatting amounts (callers build a Locale of it). */
    public static String getRealCurrentActiveLocaleString() {
        return getCurrentActiveLocaleString();
    }

    public static void setLayoutDirectionBasedOnLocale(View view) {
        view.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(savedLocale(view.getContext())));
    }

    /** Writes the digits of text in the script of the active locale (Persian, Arabic, else as given). */
    public static String changeNumbersBasedOnCurrentLocale(String text) {
        if (text == null) {
            return null;
        }
        String language = getCurrentActiveLocaleString();
        if ("fa".equals(language)) {
            return app.ui.animation.LocaleTextKt.convertToPersianNumber(text);
        }
        if ("ar".equals(language)) {
            return app.ui.animation.LocaleTextKt.convertToArabicNumber(text);
        }
        return text;
    }

    /** The code of the active language, as LocaleManager numbers them (10 Persian, 20 English, 50 Arabic). */
    public static int getSavedLocale() {
        String language = Locale.getDefault().getLanguage();
        return "fa".equals(language) ? LocaleManager.LOCALE_PERSIAN
                : "ar".equals(language) ? LocaleManager.LOCALE_ARABIC : LocaleManager.LOCALE_ENGLISH;
    }

    /** Whether the active locale is written right to left (Persian, Arabic). */
    public static boolean isCurrentLocalRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
