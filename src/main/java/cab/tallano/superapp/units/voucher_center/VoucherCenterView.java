/*
 * Hosts the voucher center screen: a horizontal strip of voucher categories above a vertical
 * voucher list, inside a pull-to-refresh container. Once the layout inflates, onFinishInflate
 * binds the five child views and connects both lists to adapters whose select, copy and refresh
 * callbacks are given this view. The show and remove methods only forward item lists, shimmer
 * placeholders or an empty marker to those adapters, so they do nothing until inflation has
 * created the adapters. The presenter is stored through setPresenter.
 */
package cab.tallano.superapp.units.voucher_center;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;

import com.google.android.material.card.MaterialCardView;

import app.superapp.data.vouchers.VoucherCategory;
import app.superapp.data.vouchers.VoucherResponse;
import app.voucher.center.ui.CategorySelectListener;
import app.voucher.center.ui.VoucherCopyListener;
import app.voucher.center.ui.VouchersRefreshListener;
import app.voucher.center.ui.VouchersAdapter;
import app.voucher.center.ui.CategoriesAdapter;
import app.voucher.center.ui.VoucherCenterPresenter;
import app.ui.animation.ViewExtensions;

import java.util.List;

public class VoucherCenterView extends ConstraintLayout implements BaseView<VoucherCenterPresenter> {

    /**
     * ButterKnife.bind in onFinishInflate fills these fields and the unbinder sets them back to
     * null, so they are null before inflation and after unbinding.
     */
    @BindView(R.id.app_bar_voucher_center)
    public MaterialCardView appBarLayoutVoucherCenter;
    @BindView(R.id.toolbar_voucher_center)
    public Toolbar toolbarVoucherCenter;
    @BindView(R.id.voucher_center_recycler_view_categories)
    public RecyclerView recyclerViewVoucherCategories;
    @BindView(R.id.voucher_center_recycler_view_vouchers)
    public RecyclerView recyclerViewVouchers;
    @BindView(R.id.voucher_center_swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    public VoucherCenterPresenter presenter;
    public Unbinder unbinder;
    /**
     * Created in onFinishInflate only when still null, so a repeat inflate keeps the same adapter
     * and its items.
     */
    public VouchersAdapter vouchersAdapter;
    public CategoriesAdapter voucherCategoriesAdapter;

    /**
     * Basic constructor
     *
     * @param context Context class
     */
    public VoucherCenterView(Context context) {
        super(context);
    }

    /**
     * Basic constructor
     *
     * @param context Context class
     * @param attrs   Attributes
     */
    public VoucherCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Basic constructor
     *
     * @param context  Context class
     * @param attrs    Attributes
     * @param defStyle Default style resource
     */
    public VoucherCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * handle super app new design view
     */
    public void handleSuperAppNewDesign() {
        // Each view is checked for null because this may run before onFinishInflate has bound the
        // views or after they were unbound; any missing view is simply skipped.
        if (appBarLayoutVoucherCenter != null) {
            appBarLayoutVoucherCenter.setCardBackgroundColor(Color.TRANSPARENT);
            appBarLayoutVoucherCenter.setCardElevation(0);
        }
        if (toolbarVoucherCenter != null) {
            ViewExtensions.gone(toolbarVoucherCenter);
        }
        if (recyclerViewVoucherCategories != null) {
            final int padding = (int) getResources().getDimension(R.dimen.padding_small_medium);
            // Pads the left, top and right sides by the dimension resource and sets the bottom
            // padding to zero.
            recyclerViewVoucherCategories.setPadding(padding, padding, padding, 0);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the lines below, since the binding fills the RecyclerView and
        // SwipeRefreshLayout fields that they dereference.
        unbinder = ButterKnife.bind(this, this);

        // A layout manager that is already set, for example from a layout attribute, is kept; only
        // a missing one gets a horizontal linear layout.
        if (recyclerViewVoucherCategories.getLayoutManager() == null) {
            recyclerViewVoucherCategories.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        if (voucherCategoriesAdapter == null) {
            voucherCategoriesAdapter = new CategoriesAdapter(new CategorySelectListener(this));
        }
        recyclerViewVoucherCategories.setAdapter(voucherCategoriesAdapter);
        // With no item animator, shimmer placeholders and real items swap without change
        // animations.
        recyclerViewVoucherCategories.setItemAnimator(null);
        if (recyclerViewVouchers.getLayoutManager() == null) {
            recyclerViewVouchers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        if (vouchersAdapter == null) {
            vouchersAdapter = new VouchersAdapter(new VoucherCopyListener(this));
        }
        recyclerViewVouchers.setAdapter(vouchersAdapter);
        recyclerViewVouchers.setItemAnimator(null);
        swipeRefresh.setColorSchemeResources(R.color.color_accent);
        // The listener is handed this view to act on when the user pulls to refresh.
        swipeRefresh.setOnRefreshListener(new VouchersRefreshListener(this));
    }

    /**
     * remove all vouchers from adapter
     */
    public void removeAllVouchersItems() {
        // Like each forwarding method below, this is a silent no-op when onFinishInflate has not
        // yet created the adapter.
        if (vouchersAdapter != null) {
            vouchersAdapter.removeAllItems();
        }
    }

    /**
     * remove vouchers categories shimmering item
     */
    public void removeVoucherCategoriesShimmers() {
        if (voucherCategoriesAdapter != null) {
            voucherCategoriesAdapter.removeShimmers();
        }
    }

    /**
     * remove vouchers list shimmering items
     */
    public void removeVouchersListShimmers() {
        if (vouchersAdapter != null) {
            vouchersAdapter.removeShimmers();
        }
    }

    /**
     * shows an empty list view to user when there are no vouchers
     */
    public void showEmptyListItem() {
        // An empty result still turns category selection on, just as showVouchersList does after
        // real vouchers arrive.
        if (vouchersAdapter != null) {
            vouchersAdapter.addEmptyListItem();
        }
        if (voucherCategoriesAdapter != null) {
            voucherCategoriesAdapter.setSelectable(true);
        }
    }

    /**
     * show the voucher categories to user
     *
     * @param categories the list of voucher categories
     */
    public void showVoucherCategories(List<VoucherCategory> categories) {
        if (voucherCategoriesAdapter != null) {
            voucherCategoriesAdapter.addItems(categories);
        }
    }

    /**
     * show vouchers category shimmering items
     *
     * @param count shimmers count
     */
    public void showVoucherCategoriesShimmers(int count) {
        if (voucherCategoriesAdapter != null) {
            voucherCategoriesAdapter.addShimmers(count);
        }
    }

    /**
     * show the vouchers list to user
     *
     * @param vouchers the list of vouchers
     */
    public void showVouchersList(List<VoucherResponse> vouchers) {
        if (vouchersAdapter != null) {
            vouchersAdapter.addItems(vouchers);
        }
        if (voucherCategoriesAdapter != null) {
            voucherCategoriesAdapter.setSelectable(true);
        }
    }

    /**
     * show vouchers list shimmering items
     *
     * @param count shimmers count
     */
    public void showVouchersListShimmers(int count) {
        if (vouchersAdapter != null) {
            vouchersAdapter.addShimmers(count);
        }
    }

    /**
     * update the status bar color
     */
    public void updateStatusBarColor() {
        // Only a SuperAppActivity host gets the white status bar; inside any other context this
        // does nothing.
        if (getContext() instanceof SuperAppActivity) {
            ((SuperAppActivity) getContext()).updateStatusBarColor(R.color.white);
        }
    }

    @Override
    public void setPresenter(VoucherCenterPresenter presenter) {
        // Only stores the reference; attaching it calls nothing on the presenter.
        this.presenter = presenter;
    }
}
