/*
 * Reacts to a voucher copy. It reports the tap through the presenter when one is present, then
 * puts the code on the clipboard and shows a short success snackbar on the view's root view.
 */
package app.voucher.center.ui;

import app.galdeto.passenger.R;

import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.ViewResourcesKt;

import snackbar.SnappSnackbar;

import com.google.android.material.snackbar.Snackbar;

import cab.tallano.superapp.units.voucher_center.VoucherCenterView;

public final class VoucherCopyListener implements VouchersAdapter.VoucherCopyCallback {
    public final VoucherCenterView view;

    public VoucherCopyListener(VoucherCenterView view) {
        this.view = view;
    }

    @Override
    public final void onCopy(String code) {
        if (view.presenter != null) {
            view.presenter.reportTapOnVoucherCopyToAppMetrica();
        }

        // The clipboard copy and the snackbar run even without a presenter; only the analytics
        // report depends on it.
        AndroidUtilsKt.copyToClipboard(view.getContext(), code);
        SnappSnackbar.make(view.getRootView(),
                ViewResourcesKt.getString(view, R.string.copy_message, ""),
                Snackbar.LENGTH_SHORT).setType(SnappSnackbar.TYPE_SUCCESS).show();
    }
}
