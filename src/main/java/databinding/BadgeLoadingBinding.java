/*
 * Wraps a view that must itself be the shimmer container, so the binding's root and its only field
 * are one object; it is made by binding an existing view, not by inflating.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the badging screens' loading placeholder (a shimmer, included by id). */
public final class BadgeLoadingBinding implements ViewBinding {
    @NonNull public final ShimmerFrameLayout loadingShimmer;

    private BadgeLoadingBinding(@NonNull ShimmerFrameLayout loadingShimmer) {
        this.loadingShimmer = loadingShimmer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return loadingShimmer;
    }

    @NonNull
    public static BadgeLoadingBinding bind(@NonNull View view) {
        // Any view that is not a ShimmerFrameLayout makes this cast throw ClassCastException.
        return new BadgeLoadingBinding((ShimmerFrameLayout) view);
    }
}
