package cab.snapp.passenger.units.voucher_platform.listeners;

public final class BadgeInfoClickListener implements app.cab.servicetype.RewardsAdapter.MoreInfoClickListener {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public BadgeInfoClickListener(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @java.lang.Override
    public final void onClick(java.lang.Object obj, int i) {
        cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter voucherPlatformPresenter = this.presenter;
        // With no view nothing happens, not even the interactor call. The dialog is always shown
        // first.
        if (voucherPlatformPresenter.getView() != null) {
            if (i == app.cab.servicetype.RewardsAdapter.REWARD_TYPE) {
                voucherPlatformPresenter.getView().showRewardInfoDialog((cab.tallano.passenger.data.models.Reward) obj);
                if (voucherPlatformPresenter.getInteractor() != null) {
                    // The interactor is told whether the tapped reward is reached.
                    if (((cab.tallano.passenger.data.models.Reward) obj).isReached()) {
                        voucherPlatformPresenter.getInteractor().onRewardMoreInfoClicked(true);
                        return;
                    } else {
                        voucherPlatformPresenter.getInteractor().onRewardMoreInfoClicked(false);
                        return;
                    }
                }
                return;
            }
            if (i == app.cab.servicetype.RewardsAdapter.DISCOUNT_TYPE) {
                voucherPlatformPresenter.getView().showDiscountInfoDialog((cab.tallano.passenger.data.models.Discount) obj);
                if (voucherPlatformPresenter.getInteractor() != null) {
                    voucherPlatformPresenter.getInteractor().onDiscountMoreInfoClicked();
                    return;
                }
                return;
            }
            voucherPlatformPresenter.getView().showCompoundInfoDialog((cab.snapp.passenger.data.models.Compound) obj);
            if (voucherPlatformPresenter.getInteractor() != null) {
                voucherPlatformPresenter.getInteractor().onCompoundMoreInfoClicked();
            }
        }
    }
}
