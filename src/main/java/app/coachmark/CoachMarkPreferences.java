/*
 * Reads and writes boolean flags keyed by id. Reads prefer the dedicated SharedPreferences and
 * fall back to an older key-value store; writes go only to the dedicated store.
 */
package app.coachmark;

import android.content.SharedPreferences;

import javax.inject.Inject;

import app.utils.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

public final class CoachMarkPreferences {
    public final KeyValueStore legacyPreferences;
    public final SharedPreferences sharedPreferences;

    @Inject
    public CoachMarkPreferences(SharedPreferences coachMarkSharedPref, KeyValueStore keyValueStore) {
        Intrinsics.checkNotNullParameter(coachMarkSharedPref, "coachMarkSharedPref");
        Intrinsics.checkNotNullParameter(keyValueStore, "legacySharedPreferencesManager");
        this.sharedPreferences = coachMarkSharedPref;
        this.legacyPreferences = keyValueStore;
    }

    public final boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key in the new store wins with its stored value. Otherwise only the key's presence in
        // the legacy store counts, so a legacy entry holding any value yields true.
        if (this.sharedPreferences.contains(key)) {
            return this.sharedPreferences.getBoolean(key, true);
        }
        return this.legacyPreferences.containsKey(key);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes never touch the legacy store. apply persists asynchronously, while the in-memory
        // value is visible to reads at once.
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
