/*
 * Handles the close button of the voucher bottom sheet. The sheet is dismissed, then the view's
 * presenter, if there is one, reports the close.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.view.View;

import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class VoucherCloseClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final VoucherPlatformView platformView;

    public VoucherCloseClickListener(VoucherPlatformView platformView, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.platformView = platformView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissal does not depend on the presenter, so the sheet closes even when no presenter
        // is attached.
        dialog.dismiss();

        VoucherPlatformPresenter presenter = platformView.presenter;
        if (presenter != null) {
            presenter.onCloseVoucherModal();
        }
    }
}
