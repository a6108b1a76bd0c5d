/*
 * Inflates view_voucher_platform and keeps its toolbar, voucher list, loading view and empty-state
 * group, each found once by id in the private constructor. inflate inflates against the parent
 * without attaching, then adds the root to it only when attachToParent is true and a parent is
 * given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;
import cab.tallano.snappuikit.toolbar.TallanoToolbar;

/** View binding of view_voucher_platform.xml (the passenger's vouchers). */
public final class VoucherPlatformBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TallanoToolbar toolbar;
    @NonNull public final RecyclerView voucherRecyclerView;
    /**
     * The loading and empty-state views are kept as plain View, so without a cast callers can
     * change only View properties, such as visibility.
     */
    @NonNull public final View voucherPlatformRootViewLoading;
    @NonNull public final View voucherEmptyViewGroup;

    private VoucherPlatformBinding(@NonNull View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.voucher_platform_toolbar);
        voucherRecyclerView = rootView.findViewById(R.id.voucher_recycler_view);
        voucherPlatformRootViewLoading = rootView.findViewById(R.id.voucher_platform_root_view_loading);
        voucherEmptyViewGroup = rootView.findViewById(R.id.voucher_empty_view_group);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_voucher_platform, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new VoucherPlatformBinding(root);
    }
}
