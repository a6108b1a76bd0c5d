package app.data.managers.settings;

import cab.snapp.passenger.data.models.Wallet;

import n.b.w0.g_2;

public final class WalletSelectConsumer implements g_2 {
    public final SettingsInteractor owner;
    public final Wallet wallet;

    public WalletSelectConsumer(SettingsInteractor settingsInteractor, Wallet wallet) {
        this.owner = settingsInteractor;
        this.wallet = wallet;
    }

    @Override
    public final void accept(Object t) {
        // When any item arrives, the wallet captured at construction becomes the default.
        this.owner.defaultWallet = this.wallet;
    }
}
