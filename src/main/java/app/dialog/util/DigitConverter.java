package app.dialog.util;

import android.content.Context;
import android.os.LocaleList;

import app.ui.animation.LocaleTextKt;

/**
 * Writes the digits of a text in the script of a language.
 */
public final class DigitConverter {
    private DigitConverter() {
    }

    /** Latin digits to Arabic-Indic ones. */
    public static String convertEnglishToArabic(String text) {
        return text == null ? null : LocaleTextKt.convertToArabicNumber(text);
    }

    /**
     * Persian digits while the app's language is Persian, Arabic-Indic ones for Arabic, and Latin
     * digits otherwise.
     */
    public static String convertToCorrectLanguage(Context context, String text) {
        if (text == null || context == null) {
            return text;
        }
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        String language = locales.isEmpty() ? "" : locales.get(0).getLanguage();
        switch (language) {
            case "fa":
                return LocaleTextKt.convertToPersianNumber(text);
            case "ar":
                return LocaleTextKt.convertToArabicNumber(text);
            default:
                return LocaleTextKt.convertToEnglishNumber(text);
        }
    }
}
