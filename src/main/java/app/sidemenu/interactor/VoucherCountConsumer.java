package app.sidemenu.interactor;

import cab.tallano.passenger.data_access_layer.network.responses.VoucherCountResponse;

import io.reactivex.functions.Consumer;

/**
 * consume voucher count of {@link SideMenuInteractor}
 */
public final class VoucherCountConsumer implements Consumer<VoucherCountResponse> {
    /** {@link SideMenuInteractor} */
    public final SideMenuInteractor interactor;

    /**
     * @param interactor {@link SideMenuInteractor}
     */
    public VoucherCountConsumer(SideMenuInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * hook method for when next item emitted
     *
     * @param voucherCountResponse {@link VoucherCountResponse}
     */
    @Override
    public void accept(VoucherCountResponse voucherCountResponse) {
        // With no presenter attached, the response is dropped and voucherCount keeps its old
        // value.
        if (interactor.getPresenter() != null) {
            interactor.voucherCount = voucherCountResponse.getAllVouchersAndRewardsCount();
            // The count is stored before this call, so the interactor already holds the new count
            // when onUpdateData runs.
            interactor.getPresenter().onUpdateData(interactor.isRewardEnabled());
        }
    }
}
