/*
 * Each time it runs, writes a key and value captured at construction into the repository's
 * sharedPreferencesManager. The value passed to accept is ignored, so every run writes the same
 * pair.
 */
package app.data.managers.settings;

import io.reactivex.functions.Consumer;

public final class PreferencePutConsumer implements Consumer {
    public final SettingsRepositoryImpl owner;
    public final String key;
    public final String value;

    public PreferencePutConsumer(SettingsRepositoryImpl settingsRepositoryImpl, String key, String value) {
        this.owner = settingsRepositoryImpl;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(Object t) {
        this.owner.sharedPreferencesManager.put(this.key, this.value);
    }
}
