/*
 * Handles the confirm button of the wallet dialog: it dismisses the dialog, then asks the
 * presenter to apply the selected wallet.
 */
package app.superapp.settings;

import android.app.Dialog;
import android.view.View;

import cab.tallano.superapp.units.profile_menu.settings.SuperAppSettingsView;

public final class WalletConfirmListener implements View.OnClickListener {

    public final SuperAppSettingsView view;

    public WalletConfirmListener(SuperAppSettingsView view) {
        super();

        this.view = view;
    }

    @Override
    public final void onClick(android.view.View view) {
        final SuperAppSettingsView settingsView = this.view;
        // The dialog and the presenter are both read from the view on each click, and a null field
        // just skips its step.
        final Dialog walletDialog = settingsView.walletDialog;
        if (walletDialog != null) {
            walletDialog.dismiss();
        }

        final SuperAppSettingsPresenter presenter = settingsView.presenter;
        if (presenter != null) {
            presenter.selectedWalletConfirmed();
        }
    }
}
