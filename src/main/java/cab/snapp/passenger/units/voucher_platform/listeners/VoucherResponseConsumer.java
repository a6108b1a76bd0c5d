/*
 * Handles a successful voucher list request. It stores the response on the interactor, then hands
 * it to the presenter to display.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class VoucherResponseConsumer implements io.reactivex.functions.Consumer {
    public final cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor interactor;
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public VoucherResponseConsumer(cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor interactor, cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.interactor = interactor;
        this.presenter = presenter;
    }

    @java.lang.Override
    public final void accept(java.lang.Object response) {
        cab.snapp.passenger.data_access_layer.network.responses.GeneralVoucherResponse generalVoucherResponse = (cab.snapp.passenger.data_access_layer.network.responses.GeneralVoucherResponse) response;
        // The field is written before the null check, so a null response also clears any earlier
        // stored response. The presenter is called only with a non-null response.
        this.interactor.generalVoucherResponse = generalVoucherResponse;
        if (generalVoucherResponse != null) {
            this.presenter.onRequestSuccess(generalVoucherResponse);
        }
    }
}
