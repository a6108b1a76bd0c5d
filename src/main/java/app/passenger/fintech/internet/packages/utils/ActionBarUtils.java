package app.passenger.fintech.internet.packages.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * The height of the theme's action bar, which the internet package screens' error banners slide by.
 */
public final class ActionBarUtils {
    private ActionBarUtils() {
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
