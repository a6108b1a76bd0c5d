package app.deeplink;

import android.app.Activity;
import android.content.Context;

import app.utils.KeyValueStore;

import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import java.util.Locale;

/**
 * The app's language, by the codes the settings screen uses (10 Persian, 20 English, 50 Arabic).
 * The chosen code is kept in the app storage; the chosen language also goes where LocaleUtils
 * reads it ("app_locale" in the "app_settings" preferences), and the network modules are rebuilt so
 * that their headers carry it.
 */
public class LocaleManager {

    public static final int LOCALE_PERSIAN = 10;
    public static final int LOCALE_ENGLISH = 20;
    public static final int LOCALE_ARABIC = 50;

    private static final String KEY_SAVED_LOCALE = "app_locale_code";

    private final KeyValueStore appStorage;
    private final NetworkModules networkModules;

    public LocaleManager(KeyValueStore appStorage, NetworkModules networkModules) {
        this.appStorage = appStorage;
        this.networkModules = networkModules;
    }

    /** The chosen code; until one is chosen, the code of the device's language (English for others). */
    public int getSavedLocale() {
        Integer saved = appStorage.get(KEY_SAVED_LOCALE);
        return saved != null ? saved : codeOf(Locale.getDefault().getLanguage());
    }

    /**
     * Makes the language of the code the app's; false (and nothing changes) when the code is
     * unknown or is already the language in force.
     */
    public boolean changeAppLocale(Activity activity, int localeCode) {
        String language = languageOf(localeCode);
        if (language == null
                || (localeCode == getSavedLocale() && language.equals(Locale.getDefault().getLanguage()))) {
            return false;
        }
        appStorage.put(KEY_SAVED_LOCALE, localeCode);
        activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("app_locale", language).apply();
        Locale.setDefault(new Locale(language));
        networkModules.initModules();
        LocaleUtils.changeAppLocaleFromSharedPrefIfNeeded(activity, true);
        return true;
    }

    /** The language of the chosen code, e.g. "fa". */
    public String getCurrentActiveLocaleLanguageString() {
        String language = languageOf(getSavedLocale());
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    /** The language in force in the process. */
    public String getRealCurrentActiveLocaleString() {
        return LocaleUtils.getRealCurrentActiveLocaleString();
    }

    private static String languageOf(int localeCode) {
        switch (localeCode) {
            case LOCALE_PERSIAN:
                return "fa";
            case LOCALE_ENGLISH:
                return "en";
            case LOCALE_ARABIC:
                return "ar";
            default:
                return null;
        }
    }

    private static int codeOf(String language) {
        if ("fa".equals(language)) {
            return LOCALE_PERSIAN;
        }
        return "ar".equals(language) ? LOCALE_ARABIC : LOCALE_ENGLISH;
    }
}
