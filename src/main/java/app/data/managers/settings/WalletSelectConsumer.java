/*
 * Each time it runs, sets the owner's defaultWallet to the wallet captured at construction and
 * ignores the value it receives. The stored reference is the one the constructor was given.
 */
package app.data.managers.settings;

import cab.tallano.passenger.data.models.Wallet;

import io.reactivex.functions.Consumer;

public final class WalletSelectConsumer implements Consumer {
    public final SettingsInteractor owner;
    public final Wallet wallet;

    public WalletSelectConsumer(SettingsInteractor settingsInteractor, Wallet wallet) {
        this.owner = settingsInteractor;
        this.wallet = wallet;
    }

    @Override
    public final void accept(Object t) {
        this.owner.defaultWallet = this.wallet;
    }
}
