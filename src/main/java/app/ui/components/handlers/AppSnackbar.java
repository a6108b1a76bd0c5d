package app.ui.components.handlers;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import snackbar.SnappSnackbar;

/**
 * A short message bar in the colours of its type, shown over the given view's nearest
 * coordinator or content frame (the kit's SnappSnackbar).
 */
public final class AppSnackbar {

    public enum SnackbarType {
        SUCCESS(SnappSnackbar.TYPE_SUCCESS);

        final int kitType;

        SnackbarType(int kitType) {
            this.kitType = kitType;
        }
    }

    private AppSnackbar() {
    }

    public static SnappSnackbar make(View view, CharSequence text, SnackbarType type) {
        return SnappSnackbar.make(view, text, BaseTransientBottomBar.LENGTH_SHORT).setType(type.kitType);
    }
}
