/*
 * Wraps the main footer's inflated root, which must be a MainFooterView; no child views are looked
 * up here, so the binding only carries the root. inflate builds the layout detached, adds it to
 * the parent only when attachToParent is true and the parent is non-null, then casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.passenger.units.footer.mainfooter.MainFooterView;

/** Binding of the main footer (view_main_footer); its views are bound by the view itself. */
public final class MainFooterBinding implements ViewBinding {
    @NonNull private final MainFooterView rootView;

    private MainFooterBinding(@NonNull MainFooterView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public MainFooterView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_main_footer, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast throws ClassCastException when the layout's root is another type.
        return new MainFooterBinding((MainFooterView) root);
    }
}
