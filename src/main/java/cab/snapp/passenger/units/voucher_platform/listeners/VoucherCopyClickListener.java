/*
 * Handles the copy button inside a voucher bottom sheet. It copies the voucher code, shows a
 * success snackbar, reports the copy to the presenter when one is attached, and closes the sheet.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import app.galdeto.passenger.R;

import cab.tallano.passenger.data.models.Voucher;

public class VoucherCopyClickListener implements android.view.View.OnClickListener {
    public final cab.tallano.passenger.units.voucher_platform.VoucherPlatformView view;
    public final Voucher voucher;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public VoucherCopyClickListener(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView view, Voucher voucher, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.view = view;
        this.voucher = voucher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        // A voucher without a code copies nothing and reports nothing, but the sheet still closes,
        // because the dismiss call sits outside this check.
        if (voucher.getVoucherCode() != null) {
            app.ui.animation.AndroidUtilsKt.copyToClipboard(view.getContext(), voucher.getVoucherCode());
            app.ui.components.handlers.AppSnackbar.make(view.getRootView(), view.getContext().getString(R.string.copy_message), app.ui.components.handlers.AppSnackbar.SnackbarType.SUCCESS).show();
            // The presenter is optional here, so the clipboard and snackbar steps have already run
            // even when it is absent.
            if (view.presenter != null) {
                view.presenter.onCodeCopied(voucher.getVoucherCode(), cab.tallano.passenger.data.models.VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE);
            }
        }
        dialog.dismiss();
    }
}
