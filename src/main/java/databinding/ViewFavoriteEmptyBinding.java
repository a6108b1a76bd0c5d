/*
 * Wraps an already inflated empty-state view whose root is a ConstraintLayout and finds its add
 * button once; this class has no inflate method, only bind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.TallanoButton;

/** Binding of the favorite addresses' empty state (view_favorite_empty): its add button. */
public final class ViewFavoriteEmptyBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TallanoButton emptyAddButton;

    private ViewFavoriteEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        emptyAddButton = rootView.findViewById(R.id.emptyAddButton);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFavoriteEmptyBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the given view is a ConstraintLayout, so bind
        // expects the root view of that layout.
        return new ViewFavoriteEmptyBinding((ConstraintLayout) rootView);
    }
}
