/*
 * Handles the copy action on a reward, discount or compound item. It puts the code on the
 * clipboard, shows a success snackbar, and reports the copied code to the presenter tagged with
 * its kind. The clipboard and snackbar steps need the presenter's view and are skipped without it,
 * but the report to the presenter does not depend on the view.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

import app.galdeto.passenger.R;

public final class RewardCodeCopyListener implements app.cab.servicetype.RewardsAdapter.CopyClickListener {
    public final cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter;

    public RewardCodeCopyListener(cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @java.lang.Override
    public final void onClick(java.lang.String text, int type) {
        cab.snapp.passenger.units.voucher_platform.listeners.VoucherPlatformPresenter voucherPlatformPresenter = this.presenter;
        if (voucherPlatformPresenter.getView() != null) {
            app.ui.animation.AndroidUtilsKt.copyToClipboard(voucherPlatformPresenter.getView().getContext(), text);
            app.ui.components.handlers.AppSnackbar.make(voucherPlatformPresenter.getView().getRootView(), app.ui.animation.ViewResourcesKt.getString(voucherPlatformPresenter.getView(), R.string.copy_message, ""), app.ui.components.handlers.AppSnackbar.SnackbarType.SUCCESS).show();
        }
        // Each adapter type constant maps one-to-one onto a copied-code type. A type that matches
        // none of the three is not reported, even though its code was copied.
        if (type == app.cab.servicetype.RewardsAdapter.REWARD_TYPE) {
            voucherPlatformPresenter.onCodeCopied(text, cab.tallano.passenger.data.models.VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE);
        } else if (type == app.cab.servicetype.RewardsAdapter.DISCOUNT_TYPE) {
            voucherPlatformPresenter.onCodeCopied(text, cab.tallano.passenger.data.models.VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE);
        } else if (type == app.cab.servicetype.RewardsAdapter.COMPOUND_TYPE) {
            voucherPlatformPresenter.onCodeCopied(text, cab.tallano.passenger.data.models.VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE);
        }
    }
}
