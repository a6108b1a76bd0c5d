/*
 * Forwards a cancel of a reward dialog to the view's presenter. The report carries whether the
 * reward was reached.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.content.DialogInterface;

import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class RewardCancelListener implements DialogInterface.OnCancelListener {

    public final VoucherPlatformView platformView;
    public final Reward reward;

    public RewardCancelListener(VoucherPlatformView platformView, Reward reward) {
        this.platformView = platformView;
        this.reward = reward;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        VoucherPlatformPresenter presenter = platformView.presenter;
        if (presenter != null) {
            // isReached comes from the reward captured at construction, so the report describes
            // that specific reward.
            presenter.onCancelRewardModel(reward.isReached());
        }

    }
}
