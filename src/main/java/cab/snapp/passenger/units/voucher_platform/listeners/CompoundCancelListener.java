/*
 * Forwards a cancel of the compound dialog to the view's presenter, which reports it. Nothing
 * happens when no presenter is attached.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.content.DialogInterface;

import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class CompoundCancelListener implements DialogInterface.OnCancelListener {

    public final VoucherPlatformView platformView;

    public CompoundCancelListener(VoucherPlatformView platformView) {
        this.platformView = platformView;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The presenter is read when the cancel happens, not at construction, so a presenter set
        // on the view later is still reached.
        VoucherPlatformPresenter presenter = platformView.presenter;
        if (presenter != null) {
            presenter.onCancelCompoundModal();
        }
    }
}
