/*
 * Wraps the guide's loading placeholder without looking up any of its children, so callers reach
 * only its root. bind takes a view that is already inflated, and the private constructor leaves
 * bind as the only way to get this binding.
 */
package guidebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the guide's loading placeholder (its root only). */
public final class GuideShimmerBinding implements ViewBinding {
    @NonNull private final View rootView;

    private GuideShimmerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideShimmerBinding bind(@NonNull View rootView) {
        return new GuideShimmerBinding(rootView);
    }
}
