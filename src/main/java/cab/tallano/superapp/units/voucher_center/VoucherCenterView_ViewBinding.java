/*
 * Fills the five bound view fields of a VoucherCenterView by looking each one up by id in a source
 * view, and clears them again on unbind. A lookup that finds no view, or a view of the wrong
 * class, fails at once with an exception naming the field. The object keeps the target only until
 * unbind, which can succeed once.
 */
package cab.tallano.superapp.units.voucher_center;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

public class VoucherCenterView_ViewBinding implements Unbinder {
  private VoucherCenterView target;

  public VoucherCenterView_ViewBinding(VoucherCenterView target) {
    // Uses the target as its own source view for the id lookups.
    this(target, target);
  }

  public VoucherCenterView_ViewBinding(VoucherCenterView target, View source) {
    this.target = target;

    target.appBarLayoutVoucherCenter = Utils.findRequiredViewAsType(source, R.id.app_bar_voucher_center, "field 'appBarLayoutVoucherCenter'", MaterialCardView.class);
    target.toolbarVoucherCenter = Utils.findRequiredViewAsType(source, R.id.toolbar_voucher_center, "field 'toolbarVoucherCenter'", Toolbar.class);
    target.recyclerViewVoucherCategories = Utils.findRequiredViewAsType(source, R.id.voucher_center_recycler_view_categories, "field 'recyclerViewVoucherCategories'", RecyclerView.class);
    target.recyclerViewVouchers = Utils.findRequiredViewAsType(source, R.id.voucher_center_recycler_view_vouchers, "field 'recyclerViewVouchers'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.voucher_center_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoucherCenterView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the child view references, which is why VoucherCenterView checks
    // them for null before use.
    target.appBarLayoutVoucherCenter = null;
    target.toolbarVoucherCenter = null;
    target.recyclerViewVoucherCategories = null;
    target.recyclerViewVouchers = null;
    target.swipeRefresh = null;
  }
}
