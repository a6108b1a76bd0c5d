/*
 * On a pull-to-refresh gesture, asks the presenter to reload the vouchers and hides the refresh
 * spinner at once; nothing happens without a presenter.
 */
package app.voucher.center.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cab.tallano.superapp.units.voucher_center.VoucherCenterView;

public final class VouchersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final VoucherCenterView view;

  public VouchersRefreshListener(VoucherCenterView view) {
    this.view = view;
  }

  @Override
  public final void onRefresh() {
    if (view.presenter != null) {
      view.presenter.onRefreshVouchersList();
      // The spinner is hidden right away rather than when data arrives; the reload shows voucher
      // shimmers instead, through loadVouchers.
      view.swipeRefresh.setRefreshing(false);
    }
  }
}
