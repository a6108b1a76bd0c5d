/*
 * Relays a tap on the voucher platform screen's back button to the presenter. The presenter is
 * read from the view when the tap happens.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class BackButtonClickListener implements android.view.View.OnClickListener {
    public final cab.tallano.passenger.units.voucher_platform.VoucherPlatformView view;

    public BackButtonClickListener(cab.tallano.passenger.units.voucher_platform.VoucherPlatformView voucherPlatformView) {
        this.view = voucherPlatformView;
    }

    @java.lang.Override
    public final void onClick(android.view.View view) {
        this.view.presenter.onBackButtonClicked();
    }
}
