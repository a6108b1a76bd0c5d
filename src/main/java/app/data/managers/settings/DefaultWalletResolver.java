/*
 * Takes a settings response and sets the owner's defaultWallet to the available wallet whose id
 * equals the response's default wallet id. It scans the wallet list in order and keeps the first
 * match.
 */
package app.data.managers.settings;

import cab.tallano.passenger.data.models.Wallet;
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;

import java.util.Iterator;

import io.reactivex.functions.Consumer;

public final class DefaultWalletResolver implements Consumer {
    public final SettingsInteractor owner;

    public DefaultWalletResolver(SettingsInteractor settingsInteractor) {
        this.owner = settingsInteractor;
    }

    @Override
    public final void accept(Object t) {
        // Any input that is not a SettingsResponse fails this cast before defaultWallet changes.
        SettingsResponse settingsResponse = (SettingsResponse) t;
        SettingsInteractor.Companion companion = SettingsInteractor.Companion;

        int defaultWallet = settingsResponse.getDefaultWallet();
        Iterator<Wallet> it = owner.getAvailableWallets().iterator();
        // Falls back to the first wallet when none matches the default id
        int defaultIndex = 0;
        // The scan stops at the first match. For example, with wallet ids [5, 7, 9] and default 7,
        // the scan stops at index 1.
        for (int index = 0; it.hasNext(); index++) {
            Object next = it.next();
            // The index can only become negative if the int counter wraps past its maximum, and
            // then the Kotlin helper throws.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            if (((Wallet) next).getId() == defaultWallet) {
                defaultIndex = index;
                break;
            }
        }
        // The size check covers an empty wallet list, which gives null. With ids [5, 7, 9] and
        // default 3, no wallet matches, the index stays at 0, and wallet 5 is chosen.
        owner.defaultWallet = owner.getAvailableWallets().size() > defaultIndex ? owner.getAvailableWallets().get(defaultIndex) : null;
    }
}
