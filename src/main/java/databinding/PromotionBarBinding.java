/*
 * Binds a promotion bar whose layout is a merge, so it has no root of its own: inflate adds the
 * layout's children straight into the given parent, and the binding treats that parent as its
 * root, finding the back view, title, description and floating button inside it. It does not
 * implement ViewBinding, though it offers the same getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.galdeto.passenger.R;

/**
 * Views of layout/promotion_bar, a merge layout inflated into its parent.
 */
public final class PromotionBarBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View backView;
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final MaterialTextView descriptionTextView;
    @NonNull
    public final FloatingActionButton fab;

    private PromotionBarBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.backView = rootView.findViewById(R.id.promotion_bar_back_view);
        this.titleTextView = rootView.findViewById(R.id.promotion_bar_title_tv);
        this.descriptionTextView = rootView.findViewById(R.id.promotion_bar_description_tv);
        this.fab = rootView.findViewById(R.id.promotion_bar_fab);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout requires; the merged
        // children get the parent's layout params.
        inflater.inflate(R.layout.promotion_bar, parent);
        return new PromotionBarBinding(parent);
    }
}
