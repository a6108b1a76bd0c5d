/*
 * Smooth scroller for a RecyclerView that brings the target item to the start of the list at a
 * fixed speed per inch of screen.
 */
package app.superapp.home.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollToItem extends LinearSmoothScroller {

    public SmoothScrollToItem(final Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Fifty divided by the density gives milliseconds per pixel, which is 50 ms per inch. At
        // 400 dpi that is 0.125 ms per pixel, so 800 px takes about 100 ms.
        return FLICK_SPEED / displayMetrics.densityDpi;
    }

    private static final float FLICK_SPEED = 50f;
}
