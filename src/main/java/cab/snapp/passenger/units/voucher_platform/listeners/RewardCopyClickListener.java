/*
 * Handles the copy button of a reward bottom sheet. When the reward has a code, the code is put on
 * the clipboard and a success snackbar is shown on the view's root. The presenter then reports the
 * copy and saves the code as a reward code. The sheet is dismissed in every case.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.view.View;

import app.galdeto.passenger.R;
import app.ui.animation.AndroidUtilsKt;
import app.ui.components.handlers.AppSnackbar;

import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class RewardCopyClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final VoucherPlatformView platformView;
    public final Reward reward;

    public RewardCopyClickListener(VoucherPlatformView platformView, Reward reward, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.platformView = platformView;
        this.reward = reward;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null code skips the clipboard, the snackbar and both presenter calls, but the sheet is
        // still dismissed below.
        if (reward.getRewardCode() != null) {
            AndroidUtilsKt.copyToClipboard(platformView.getContext(), reward.getRewardCode());
            AppSnackbar
                    .make(
                            platformView.getRootView(),
                            platformView.getContext().getString(R.string.copy_message),
                            AppSnackbar.SnackbarType.SUCCESS)
                    .show();
            VoucherPlatformPresenter presenter = platformView.presenter;
            if (presenter != null) {
                // Unlike the compound and discount copies, reporting and saving are two separate
                // calls here. onCopyCodeInRewardModal reports a copy from the reward modal, and
                // saveCopedCode stores the code tagged REWARD_CODE.
                presenter.onCopyCodeInRewardModal();
                platformView.presenter.saveCopedCode(reward.getRewardCode(), VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE);
            }
        }

        dialog.dismiss();
    }
}
