/*
 * Handles the more-info tap on a rewards list item. The item type picks one of three info dialogs,
 * which is shown on the presenter's view, and the interactor is then told which kind of item was
 * opened. Nothing happens when the presenter has no view, and the interactor is told nothing when
 * it is absent.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class BadgeInfoClickListener implements app.cab.servicetype.RewardsAdapter.MoreInfoClickListener {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public BadgeInfoClickListener(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @java.lang.Override
    public final void onClick(java.lang.Object item, int type) {
        cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter voucherPlatformPresenter = this.presenter;
        // Without a view there is no dialog to show, so the interactor isn't told either.
        if (voucherPlatformPresenter.getView() != null) {
            if (type == app.cab.servicetype.RewardsAdapter.REWARD_TYPE) {
                voucherPlatformPresenter.getView().showRewardInfoDialog((cab.tallano.passenger.data.models.Reward) item);
                if (voucherPlatformPresenter.getInteractor() != null) {
                    // The reward's reached state is passed on as a flag, so reached and unreached
                    // rewards are reported separately.
                    if (((cab.tallano.passenger.data.models.Reward) item).isReached()) {
                        voucherPlatformPresenter.getInteractor().onRewardMoreInfoClicked(true);
                        return;
                    } else {
                        voucherPlatformPresenter.getInteractor().onRewardMoreInfoClicked(false);
                        return;
                    }
                }
                return;
            }
            if (type == app.cab.servicetype.RewardsAdapter.DISCOUNT_TYPE) {
                voucherPlatformPresenter.getView().showDiscountInfoDialog((cab.tallano.passenger.data.models.Discount) item);
                if (voucherPlatformPresenter.getInteractor() != null) {
                    voucherPlatformPresenter.getInteractor().onDiscountMoreInfoClicked();
                    return;
                }
                return;
            }
            // Any type other than reward or discount ends up here, and the item is cast to
            // Compound. The caller must therefore pass a Compound for every other type, or the
            // cast throws ClassCastException.
            voucherPlatformPresenter.getView().showCompoundInfoDialog((cab.snapp.passenger.data.models.Compound) item);
            if (voucherPlatformPresenter.getInteractor() != null) {
                voucherPlatformPresenter.getInteractor().onCompoundMoreInfoClicked();
            }
        }
    }
}
