/*
 * Handles the copy button of the compound bottom sheet. When the compound has a promotion code,
 * the code is put on the clipboard and a success snackbar is shown on the view's root. The
 * presenter then saves the code and reports it as a compound code. The sheet is dismissed whether
 * or not a code existed.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.view.View;

import app.galdeto.passenger.R;
import app.ui.animation.AndroidUtilsKt;
import app.ui.components.handlers.AppSnackbar;

import cab.snapp.passenger.data.models.Compound;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class CompoundCopyClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final VoucherPlatformView platformView;
    public final Compound compound;

    public CompoundCopyClickListener(VoucherPlatformView platformView, Compound compound, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.platformView = platformView;
        this.compound = compound;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null code skips the clipboard, the snackbar and the report, but control still falls
        // through to the dismissal below.
        if (compound.getPromotionCode() != null) {
            AndroidUtilsKt.copyToClipboard(
                    platformView.getContext(),
                    compound.getPromotionCode()
            );
            AppSnackbar.make(
                            platformView.getRootView(),
                            platformView.getContext().getString(R.string.copy_message),
                            AppSnackbar.SnackbarType.SUCCESS)
                    .show();

            VoucherPlatformPresenter presenter = platformView.presenter;
            if (presenter != null) {
                // onCodeCopied both saves the code and reports the copy, tagged COMPOUND_CODE.
                presenter.onCodeCopied(compound.getPromotionCode(), VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE);
            }
        }

        dialog.dismiss();
    }
}
