/*
 * Binds the in-ride purchase sheet's layout. inflate builds the view tree, and the private
 * constructor looks each child up by id once, so callers reach the toolbar, list, error stubs and
 * confirm button as fields.
 */
package probinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cab.snapp.snappuikit.toolbar.SnappToolbar;
import cab.tallano.snappuikit.TallanoButton;
import resources.R;

/** View binding of tallano_pro_view_in_ride_purchase.xml (the Pro in-ride purchase sheet). */
public final class InRidePurchaseBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final SnappToolbar toolbarTallanoProHome;
    @NonNull public final RecyclerView recyclerViewInRidePurchase;
    @NonNull public final ViewBinding layoutProInRidePurchaseShimmer;
    /**
     * These are ViewStubs, so the error layouts are not built until inflated.
     */
    @NonNull public final ViewStub viewStubServerError;
    @NonNull public final ViewStub viewStubConnectionError;
    @NonNull public final View bottomControlHeaderDivider;
    @NonNull public final TallanoButton confirmButton;

    private InRidePurchaseBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbarTallanoProHome = rootView.findViewById(R.id.toolbar_tallano_pro_home);
        recyclerViewInRidePurchase = rootView.findViewById(R.id.recycler_view_in_ride_purchase);
        View shimmer = rootView.findViewById(R.id.layout_pro_in_ride_purchase_shimmer);
        // The shimmer is exposed as a ViewBinding whose root is the found view.
        layoutProInRidePurchaseShimmer = () -> shimmer;
        viewStubServerError = rootView.findViewById(R.id.view_stub_server_error);
        viewStubConnectionError = rootView.findViewById(R.id.view_stub_connection_error);
        bottomControlHeaderDivider = rootView.findViewById(R.id.bottom_control_header_divider);
        confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InRidePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached; it is added by hand only
        // when asked and a parent exists.
        View root = inflater.inflate(R.layout.tallano_pro_view_in_ride_purchase, parent, false);
        // With a null parent nothing is attached, even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new InRidePurchaseBinding(root);
    }
}
