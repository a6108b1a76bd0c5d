/*
 * Handles the copy action on a voucher list item. It copies the code to the clipboard, shows a
 * success snackbar and reports the code to the presenter as a voucher code.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import app.galdeto.passenger.R;

public final class VoucherCodeClickListener implements app.cab.servicetype.VoucherAdapter.CopyActionListener {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public VoucherCodeClickListener(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @java.lang.Override
    public final void onClick(java.lang.String voucherCode) {
        cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter voucherPlatformPresenter = this.presenter;
        // All three steps sit under the view check, so without a view nothing is copied and
        // nothing is reported. The reward copy path differs here, because it reports the code even
        // without a view.
        if (voucherPlatformPresenter.getView() != null) {
            app.ui.animation.AndroidUtilsKt.copyToClipboard(voucherPlatformPresenter.getView().getContext(), voucherCode);
            app.ui.components.handlers.AppSnackbar.make(voucherPlatformPresenter.getView().getRootView(), app.ui.animation.ViewResourcesKt.getString(voucherPlatformPresenter.getView(), R.string.copy_message, ""), app.ui.components.handlers.AppSnackbar.SnackbarType.SUCCESS).show();
            voucherPlatformPresenter.onCodeCopied(voucherCode, cab.tallano.passenger.data.models.VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE);
        }
    }
}
