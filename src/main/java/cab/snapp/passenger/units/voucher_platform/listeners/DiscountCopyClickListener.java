/*
 * Handles the copy button of the discount bottom sheet. When the discount has a code, the code is
 * put on the clipboard and a success snackbar is shown on the view's root. The presenter then
 * saves the code and reports it as a discount code. The sheet is dismissed whether or not a code
 * existed.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import android.view.View;

import app.galdeto.passenger.R;
import app.ui.animation.AndroidUtilsKt;
import app.ui.components.handlers.AppSnackbar;

import cab.tallano.passenger.data.models.Discount;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.tallano.passenger.units.voucher_platform.VoucherPlatformView;

public class DiscountCopyClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final VoucherPlatformView platformView;
    public final Discount discount;

    public DiscountCopyClickListener(VoucherPlatformView platformView, Discount discount, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.platformView = platformView;
        this.discount = discount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null code skips the clipboard, the snackbar and the report, but control still falls
        // through to the dismissal below.
        if (discount.getDiscountCode() != null) {
            AndroidUtilsKt.copyToClipboard(
                    platformView.getContext(),
                    discount.getDiscountCode()
            );
            AppSnackbar.make(
                            platformView.getRootView(),
                            platformView.getContext().getString(R.string.copy_message),
                            AppSnackbar.SnackbarType.SUCCESS)
                    .show();

            VoucherPlatformPresenter presenter = platformView.presenter;
            if (presenter != null) {
                // onCodeCopied both saves the code and reports the copy, tagged DISCOUNT_CODE.
                presenter.onCodeCopied(discount.getDiscountCode(), VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE);
            }
        }

        dialog.dismiss();
    }
}
