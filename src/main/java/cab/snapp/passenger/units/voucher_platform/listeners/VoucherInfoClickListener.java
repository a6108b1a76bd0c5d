/*
 * When a voucher's more-info control is tapped, passes the tapped voucher straight to the
 * presenter's view to open its info dialog. Without a view, the tap does nothing.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class VoucherInfoClickListener implements app.cab.servicetype.VoucherAdapter.MoreInfoTapListener {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public VoucherInfoClickListener(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @java.lang.Override
    public final void onClick(cab.tallano.passenger.data.models.Voucher voucher) {
        cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter voucherPlatformPresenter = this.presenter;
        if (voucherPlatformPresenter.getView() != null) {
            voucherPlatformPresenter.getView().showVoucherInfoDialog(voucher);
        }
    }
}
