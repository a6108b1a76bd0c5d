/*
 * Forwards the row position picked in the wallet dialog to the presenter; the row text is not
 * used.
 */
package app.superapp.settings;

import app.client.ui.dialogs.SingleItemSelectListener;

import cab.tallano.superapp.units.profile_menu.settings.SuperAppSettingsView;

public final class WalletSelectListener implements SingleItemSelectListener {

    public final SuperAppSettingsView view;

    public WalletSelectListener(SuperAppSettingsView view) {
        super();

        this.view = view;
    }

    @Override
    public final void onSingleItemSelected(int position, String text) {
        // With no presenter on the view, the pick is dropped.
        final SuperAppSettingsPresenter presenter = view.presenter;
        if (presenter != null) {
            presenter.onWalletSelected(position);
        }
    }
}
