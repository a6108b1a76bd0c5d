package app.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * Hide keyboard.
     *
     * @param context Context of app.
     * @param view    we want the keyboard to hide from this
     */
    public static void hideKeyboard(Context context, View view) {
        // getSystemService can return null; then the call does nothing, and view must be non-null.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Show keyboard.
     *
     * @param context Context of app.
     */
    public static void showKeyboard(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus comes first because showSoftInput only opens the keyboard for the view that
            // has input focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * This method just tries to hide the keyboard, and also returns true if it really did hide it
     *
     * @param context Context
     * @param view    Used to retrieve window-token
     *
     * @return whether the keyboard was hidden
     */
    public static boolean tryHideKeyboard(Context context, final View view) {
        // Any exception, such as one from a null view or context, is swallowed and reported as
        // false.
        try {
            final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // True only when the keyboard was actually hidden by this call.
                return inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
