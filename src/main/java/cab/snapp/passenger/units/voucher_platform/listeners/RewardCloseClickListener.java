/*
 * Handles the close button of a reward bottom sheet. The sheet is dismissed, then the view's
 * presenter, if attached, reports the close with the reward's reached flag.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.view.View;

import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class RewardCloseClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Reward reward;
    public final VoucherPlatformView platformView;

    public RewardCloseClickListener(VoucherPlatformView platformView, com.google.android.material.bottomsheet.BottomSheetDialog dialog, Reward reward) {
        this.platformView = platformView;
        this.dialog = dialog;
        this.reward = reward;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first and does not depend on the presenter, so the sheet closes even
        // when none is attached.
        dialog.dismiss();
        VoucherPlatformPresenter presenter = platformView.presenter;
        if (presenter != null) {
            presenter.onCloseRewardModal(reward.isReached());
        }
    }
}
