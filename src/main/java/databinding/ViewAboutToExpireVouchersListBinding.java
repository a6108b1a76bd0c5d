/*
 * Inflates view_about_to_expire_vouchers_list and keeps its top app bar and voucher list as
 * fields, found once in the private constructor. inflate is the only way to get an instance; it
 * inflates against the given parent without attaching, then adds the view itself only if asked and
 * a parent exists.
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
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of view_about_to_expire_vouchers_list.xml (the vouchers about to expire). */
public final class ViewAboutToExpireVouchersListBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final MaterialToolbar topAppBar;
    @NonNull public final RecyclerView voucherCenterRecyclerViewVouchers;

    private ViewAboutToExpireVouchersListBinding(@NonNull View rootView) {
        this.rootView = rootView;
        topAppBar = rootView.findViewById(R.id.top_app_bar);
        voucherCenterRecyclerViewVouchers = rootView.findViewById(R.id.voucher_center_recycler_view_vouchers);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAboutToExpireVouchersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent here supplies layout params that fit it; false keeps the inflater from
        // attaching, so the next line decides.
        View root = inflater.inflate(R.layout.view_about_to_expire_vouchers_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ViewAboutToExpireVouchersListBinding(root);
    }
}
