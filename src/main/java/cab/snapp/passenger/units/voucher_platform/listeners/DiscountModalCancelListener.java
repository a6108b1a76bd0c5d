/*
 * Tells the voucher platform presenter when the discount modal is cancelled. It does nothing if
 * the view currently has no presenter.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public class DiscountModalCancelListener implements android.content.DialogInterface.OnCancelListener {
    public final cab.tallano.passenger.units.voucher_platform.VoucherPlatformView view;

    public DiscountModalCancelListener(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView view) {
        this.view = view;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        if (view.presenter != null) {
            view.presenter.onCancelDiscountModal();
        }
    }
}
