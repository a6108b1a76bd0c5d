package app.ui.animation;

import android.view.View;

import app.ui.utils.KeyboardUtils;

/** Soft-keyboard helpers for a view: hide it, or show it for the view. */
public final class KeyboardKt {
    private KeyboardKt() {
    }

    public static void hideSoftKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view.getContext(), view);
    }

    public static void showSoftKeyboard(View view) {
        KeyboardUtils.showKeyboard(view.getContext(), view);
    }
}
