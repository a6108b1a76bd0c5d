/*
 * Constant holder for the month_list integer id; the private constructor prevents instances.
 */
package app.dialog;

public final class DialogIds {
    public static final int month_list = 2130903046;

    private DialogIds() {
    }
}
