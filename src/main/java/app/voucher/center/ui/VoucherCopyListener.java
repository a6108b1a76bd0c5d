package app.voucher.center.ui;

import app.galdeto.passenger.R;

import app.ui.animation.AndroidUtilsKt;
import app.ui.animation.ViewResourcesKt;

import app.core.ui.snackbar.AppSnackbar;

import cab.snapp.superapp.units.voucher_center.VoucherCenterView;

/**
 * Copies a voucher code to the clipboard and confirms with a success snackbar on the root view.
 */
public final class VoucherCopyListener implements VouchersAdapter.VoucherCopyCallback {
    public final VoucherCenterView view;

    public VoucherCopyListener(VoucherCenterView view) {
        this.view = view;
    }

    @Override
    public final void onCopy(String code) {
        // Without a presenter only the analytics event is skipped; the copy and the snackbar still
        // happen.
        if (view.presenter != null) {
            view.presenter.reportTapOnVoucherCopyToAppMetrica();
        }

        AndroidUtilsKt.copyToClipboard(view.getContext(), code);
        AppSnackbar.make(view.getRootView(),
                ViewResourcesKt.getString(view, R.string.copy_message, ""),
                AppSnackbar.SnackbarType.SUCCESS).show();
    }
}
