/*
 * Binds the Pro home layout's views by looking each one up once, in the private constructor, under
 * the inflated ConstraintLayout root. The static inflate method is the way to build it. It
 * inflates the layout unattached and adds the root to the parent only when asked and a parent
 * exists. It then hands the root to the constructor, which fills every field. The shimmer view is
 * held through a lambda, so it is exposed as a ViewBinding whose getRoot returns that view.
 */
package probinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappuikit.toolbar.SnappToolbar;
import resources.R;

/** View binding of tallano_pro_view_home.xml (the Pro home). */
public final class TallanoProHomeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final SnappToolbar toolbarTallanoProHome;
    @NonNull public final RecyclerView recyclerViewHome;
    /**
     * A lambda that implements ViewBinding's single getRoot method and returns the view found
     * under layout_pro_home_shimmer, not a binding of its own layout.
     */
    @NonNull public final ViewBinding layoutProHomeShimmer;
    @NonNull public final ViewStub viewStubServerError;
    @NonNull public final ViewStub viewStubConnectionError;
    @NonNull public final View termsView;

    /**
     * Each lookup searches under rootView, so every id here must belong to tallano_pro_view_home.
     */
    private TallanoProHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        toolbarTallanoProHome = rootView.findViewById(R.id.toolbar_tallano_pro_home);
        recyclerViewHome = rootView.findViewById(R.id.recycler_view_home);
        View shimmer = rootView.findViewById(R.id.layout_pro_home_shimmer);
        layoutProHomeShimmer = () -> shimmer;
        viewStubServerError = rootView.findViewById(R.id.view_stub_server_error);
        viewStubConnectionError = rootView.findViewById(R.id.view_stub_connection_error);
        termsView = rootView.findViewById(R.id.terms_view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TallanoProHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent; attaching is done on the next line instead.
        View root = inflater.inflate(R.layout.tallano_pro_view_home, parent, false);
        // With attachToParent true but a null parent, the root is simply left unattached.
        if (attachToParent && parent != null) parent.addView(root);
        // The cast holds only while the layout's root element is a ConstraintLayout.
        return new TallanoProHomeBinding((ConstraintLayout) root);
    }
}
