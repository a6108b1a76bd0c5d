/*
 * Handles a successful save of one setting. It stores the key and value in the interactor's
 * key-value store, and for the default-wallet key it also records the value as the current wallet
 * id.
 */
package app.setting;

import io.reactivex.functions.Consumer;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public final class SettingResponseConsumer implements Consumer {
    public final SettingInteractor interactor;
    public final String key, value;

    public SettingResponseConsumer(SettingInteractor interactor, String key, String value) {
        this.interactor = interactor;
        this.key = key;
        this.value = value;
    }

    @Override
    public void accept(Object response) {
        interactor.sharedPreferencesManager.put(key, value);
        // Integer.parseInt turns "12" into 12 and throws NumberFormatException for a value that is
        // not a decimal integer.
        if (key.equals("default_wallet")) interactor.defaultWalletId = Integer.parseInt(value);
    }
}
