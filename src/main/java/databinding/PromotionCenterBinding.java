/*
 * Binds the promotion center's home: subtitle, club button, an empty-state block with its own
 * nested binding, category and voucher lists, a promotions list with a see-all button, refresh and
 * scroll containers, a group for the promotion list, the vouchers title, and the voucher
 * placeholders. inflate inflates the layout detached, attaches it when asked and given a parent,
 * and the constructor resolves each view once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of view_promotion_center.xml (the promotion center's home). */
public final class PromotionCenterBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvPromotionSubTitle;
    @NonNull public final Button voucherCenterGoToClubButton;
    /**
     * Nested binding whose root is the same view as voucherCenterEmptyViewGroup, not a separate
     * child.
     */
    @NonNull public final PromotionsEmptyStateBinding emptyVoucherListView;
    @NonNull public final View voucherCenterEmptyViewGroup;
    @NonNull public final RecyclerView voucherCenterRecyclerViewCategories;
    @NonNull public final RecyclerView voucherCenterRecyclerViewVouchers;
    @NonNull public final RecyclerView rvPromotions;
    /**
     * SwipeRefreshLayout reports a pull through its refresh listener; the binding exposes it but
     * sets none.
     */
    @NonNull public final SwipeRefreshLayout voucherCenterSwipeRefresh;
    @NonNull public final Button btnSeeAllPromotions;
    @NonNull public final ScrollView scrollView;
    /**
     * A constraint Group: its visibility applies to every view it references, so the promotion
     * list's views can be shown or hidden together.
     */
    @NonNull public final Group gpPromotionList;
    @NonNull public final TextView tvVouchersTitle;
    @NonNull public final ViewGroup vouchersShimmers;

    private PromotionCenterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvPromotionSubTitle = rootView.findViewById(R.id.tv_promotion_sub_title);
        voucherCenterGoToClubButton = rootView.findViewById(R.id.voucher_center_go_to_club_button);
        // Must be found before the next line, because the empty-state binding is built on this
        // exact view.
        voucherCenterEmptyViewGroup = rootView.findViewById(R.id.voucher_center_empty_view_group);
        emptyVoucherListView = PromotionsEmptyStateBinding.bind(voucherCenterEmptyViewGroup);
        voucherCenterRecyclerViewCategories = rootView.findViewById(R.id.voucher_center_recycler_view_categories);
        voucherCenterRecyclerViewVouchers = rootView.findViewById(R.id.voucher_center_recycler_view_vouchers);
        rvPromotions = rootView.findViewById(R.id.rv_promotions);
        voucherCenterSwipeRefresh = rootView.findViewById(R.id.voucher_center_swipe_refresh);
        btnSeeAllPromotions = rootView.findViewById(R.id.btn_see_all_promotions);
        scrollView = rootView.findViewById(R.id.promotion_center_scroll_view);
        gpPromotionList = rootView.findViewById(R.id.gp_promotion_list);
        tvVouchersTitle = rootView.findViewById(R.id.tv_vouchers_title);
        vouchersShimmers = rootView.findViewById(R.id.vouchers_shimmers);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_promotion_center, parent, false);
        // attachToParent alone is not enough; with a null parent the root stays detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new PromotionCenterBinding(root);
    }
}
