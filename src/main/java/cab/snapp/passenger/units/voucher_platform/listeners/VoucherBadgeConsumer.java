/*
 * Receives the voucher count response and passes two badge numbers to the presenter. The voucher
 * count goes to the voucher badge, and the sum of the reward, discount and compound counts goes to
 * the reward badge.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class VoucherBadgeConsumer implements io.reactivex.functions.Consumer {
    public final cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor interactor;

    public VoucherBadgeConsumer(cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(java.lang.Object response) {
        cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse voucherCountResponse = (cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse) response;
        if (this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onVoucherBadgeReady(voucherCountResponse.getCount());
            // For example, 2 rewards, 1 discount and 3 compounds give a reward badge of 6.
            this.interactor.getPresenter().onRewardBadgeReady(voucherCountResponse.getRewardCount() + voucherCountResponse.getDiscountCount() + voucherCountResponse.getCompoundCount());
        }
    }
}
