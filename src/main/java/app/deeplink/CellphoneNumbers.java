/*
 * Converts mobile numbers between a normalized "+9647" form and a local "07" form, after turning
 * any non-Western digits into Western ones. normalizeCellphone rewrites the "009647", "9647" and
 * "07" prefixes to "+9647". isCellphoneNumberValid validates that normalized form.
 * localizeCellphone maps the same prefixes back to "07" and then renders the digits for the
 * current locale.
 */
package app.deeplink;

import app.ui.animation.LocaleTextKt;

public class CellphoneNumbers {
    /**
     * 11 is the local length, "07" plus nine digits (e.g. "07701234567"); 14 is the normalized
     * length, "+9647" plus the same nine.
     */
    public static final int CELLPHONE_LENGTH_LIMIT = 11;
    public static final int CELLPHONE_LENGTH_LIMIT_TO_SUBMIT = 11;
    public static final int CELLPHONE_NORMALIZED_LENGTH_LIMIT_TO_SUBMIT = 14;

    public static boolean isCellphoneNumberValid(String cellphone) {
        if (cellphone == null) {
            return false;
        }
        String normalized = normalizeCellphone(cellphone.trim());
        // Only the normalized form is checked, so "07701234567" passes as "+9647701234567", while
        // input that normalizeCellphone left unchanged fails.
        return normalized != null && normalized.startsWith("+9647") && normalized.length() == 14;
    }

    public static String localizeCellphone(String cellphone) {
        if (cellphone != null) {
            String number = LocaleTextKt.convertToEnglishNumber(cellphone.trim());
            if (number.startsWith("009647")) {
                if (number.length() > 6) {
                    // Drops the six-character prefix, so "009647701234567" becomes "07701234567";
                    // a bare prefix is kept as is.
                    number = "07" + number.substring(6);
                }
            }
            if (number.startsWith("9647")) {
                if (number.length() > 4) {
                    number = "07" + number.substring(4);
                }
            }
            if (number.startsWith("+9647")) {
                if (number.length() > 5) {
                    number = "07" + number.substring(5);
                }
            }
            cellphone = number;
        }
        return LocaleUtils.changeNumbersBasedOnCurrentLocale(cellphone);
    }

    public static String normalizeCellphone(String cellphone) {
        if (cellphone != null) {
            String number = LocaleTextKt.convertToEnglishNumber(cellphone.trim());
            // The checks run in sequence, and once a rewrite yields "+9647" the later ones no
            // longer match, so each input is rewritten at most once.
            if (number.startsWith("009647")) {
                if (number.length() > 6) {
                    number = "+9647" + number.substring(6);
                }
            }
            if (number.startsWith("9647")) {
                if (number.length() > 4) {
                    number = "+9647" + number.substring(4);
                }
            }
            if (number.startsWith("07")) {
                if (number.length() > 2) {
                    return "+9647" + number.substring(2);
                }
                // A lone "07" has nothing to rewrite and comes back unchanged, so validation then
                // rejects it.
                return number;
            }
            return number;
        }
        return cellphone;
    }
}
