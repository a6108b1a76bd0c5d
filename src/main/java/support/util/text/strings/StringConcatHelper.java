/*
 * Appends the given strings in order to one builder. With no arguments, or only nulls, the result
 * is an empty string.
 */
package support.util.text.strings;

/** Joins texts; null parts are left out. */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String concat(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null) out.append(part);
        }
        return out.toString();
    }
}
