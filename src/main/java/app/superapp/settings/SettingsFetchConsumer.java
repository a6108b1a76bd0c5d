/*
 * Success callback for the settings fetch: it reads the default wallet from the settings data
 * manager and stores it on the interactor, then has the presenter end loading and show that
 * wallet.
 */
package app.superapp.settings;

import cab.tallano.passenger.data.models.Wallet;

public final class SettingsFetchConsumer implements io.reactivex.functions.Consumer {

    public final SuperAppSettingsInteractor interactor;

    public SettingsFetchConsumer(SuperAppSettingsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object settingsResponse) {
        final SuperAppSettingsInteractor interactor = this.interactor;
        // A successful fetch that leaves no default wallet is handled like a failed fetch, through
        // the interactor's error path.
        if (interactor.getSettingsDataManager().getDefaultWallet() != null) {
            final Wallet defaultWallet = interactor.getSettingsDataManager().getDefaultWallet();
            interactor.defaultWallet = defaultWallet;
            if (defaultWallet != null) {
                // Finishing the fetch comes before the wallet row is updated.
                SuperAppSettingsPresenter it = interactor.getPresenter();
                if (it != null) {
                    it.onFetchFinished();
                }

                SuperAppSettingsPresenter presenter = interactor.getPresenter();
                if (presenter != null) {
                    presenter.updateWalletItem(defaultWallet);
                }
            }
        } else {
            interactor.notifyFetchError();
        }
    }
}
