/*
 * Handles confirmation in the default-wallet dialog. It takes the wallet at the view's recorded
 * selection index, closes the dialog, shows that wallet's name and reports the choice to the
 * presenter.
 */
package app.setting;

import android.view.View;

import cab.snapp.passenger.data.models.Wallet;
import cab.snapp.passenger.units.setting.SettingView;

import app.ui.animation.ViewResourcesKt;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public final class DefaultWalletClickListener implements View.OnClickListener {
    public final SettingView settingView;
    public final List<Wallet> wallets;

    public DefaultWalletClickListener(SettingView settingView, List<Wallet> wallets) {
        this.settingView = settingView;
        this.wallets = wallets;
    }

    @Override
    public void onClick(View v) {
        // The index must lie within the wallet list, because this lookup runs before the dialog
        // check.
        Wallet selectedWallet = wallets.get(settingView.selectedDefaultWalletIndex);
        // With no dialog open, nothing is shown or reported.
        if (settingView.defaultWalletDialog != null) {
            settingView.defaultWalletDialog.dismiss();
            settingView.setSelectedDefaultWalletText(ViewResourcesKt.getString(settingView, selectedWallet.getName(), ""));
            settingView.presenter.onDefaultWalletSelected(selectedWallet);
        }
    }
}
