/*
 * Binds the order center screen: its toolbar, filter and order lists, refresh container, a
 * two-part loading placeholder, and two ViewStubs for the error and no-order pages. inflate
 * inflates the layout detached, attaches it when asked and given a parent, and the constructor
 * resolves each view once, building the nested Shimmer from the order_center_shimmer view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.toolbar.SnappToolbar;

/** View binding of view_order_center.xml (the passenger's orders). */
public final class OrderCenterBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final SnappToolbar ordersMenuAppbar;
    @NonNull public final RecyclerView rvFilter;
    @NonNull public final RecyclerView rvOrderCenter;
    @NonNull public final SwipeRefreshLayout srlOrders;
    @NonNull public final Shimmer orderCenterShimmer;
    /**
     * A ViewStub inflates its layout only when inflate() or setVisibility is called, replacing
     * itself in the hierarchy, so this reference points at the stub, not the inflated page.
     */
    @NonNull public final ViewStub stubErrorPage;
    /**
     * After inflation the stub is removed from the tree; the page is the view its inflate()
     * returns.
     */
    @NonNull public final ViewStub stubNoOrder;

    /** The placeholders shown while loading: one for the filter row, one for the orders. */
    public static final class Shimmer implements ViewBinding {
        @NonNull private final View root;
        @NonNull public final View orderCenterFilterShimmer;
        @NonNull public final View orderCenterOrdersShimmer;

        /**
         * Package-private, so only code in this package creates it; both placeholders are looked
         * up inside the given root, not the whole screen.
         */
        Shimmer(@NonNull View root) {
            this.root = root;
            orderCenterFilterShimmer = root.findViewById(R.id.order_center_filter_shimmer);
            orderCenterOrdersShimmer = root.findViewById(R.id.order_center_orders_shimmer);
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    private OrderCenterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ordersMenuAppbar = rootView.findViewById(R.id.orders_menu_appbar);
        rvFilter = rootView.findViewById(R.id.rv_filter);
        rvOrderCenter = rootView.findViewById(R.id.rv_order_center);
        srlOrders = rootView.findViewById(R.id.srl_orders);
        orderCenterShimmer = new Shimmer(rootView.findViewById(R.id.order_center_shimmer));
        stubErrorPage = rootView.findViewById(R.id.stub_error_page);
        stubNoOrder = rootView.findViewById(R.id.stub_no_order);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_order_center, parent, false);
        // false keeps the inflater from attaching; the explicit addView honours attachToParent.
        if (attachToParent && parent != null) parent.addView(root);
        return new OrderCenterBinding(root);
    }
}
