package app.ui.handlers.numeral;

/**
 * Digit-aware helpers for text fields that mix digits with separators.
 */
public final class NumeralUtils {
    private NumeralUtils() {
    }

    /** Any script's decimal digit. */
    public static boolean isNumeral(char c) {
        return Character.isDigit(c);
    }

    /** How many digits stand before {@code position}. */
    public static int getNumeralsCountBeforePosition(CharSequence text, int position) {
        int count = 0;
        for (int i = 0; i < position && i < text.length(); i++) {
            if (isNumeral(text.charAt(i))) count++;
        }
        return count;
    }

    /** The position just after the {@code numerals}-th digit of the text; 0 for none. */
    public static int getCursorPositionForNumeralAt(String text, int numerals) {
        if (numerals <= 0) return 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (isNumeral(text.charAt(i)) && ++count == numerals) return i + 1;
        }
        return text.length();
    }

    public static String replaceCharAt(String text, char c, int position) {
        return text.substring(0, position) + c + text.substring(position + 1);
    }
}
