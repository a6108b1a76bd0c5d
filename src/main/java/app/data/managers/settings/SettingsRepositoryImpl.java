/*
 * Backs each settings flag with a string entry in the key-value store, where only the exact string
 * "1" reads as enabled. Server-backed updates send a value through the data layer's changeSetting
 * and attach a per-response consumer given the same key and string. That value is "1" or "0", or
 * the wallet id as text. Map traffic and snap-to-road are written to the store only, with no
 * network call. Each flag's getter and updater must name the same key, since nothing else links
 * them.
 */
package app.data.managers.settings;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import app.utils.KeyValueStore;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class SettingsRepositoryImpl implements SettingsRepository {
    public static final Companion Companion = new Companion();
    public final TallanoDataLayer tallanoDataLayer;
    public final KeyValueStore sharedPreferencesManager;
    @Inject
    public SettingsRepositoryImpl(TallanoDataLayer tallanoDataLayer, KeyValueStore sharedPreferencesManager) {
        this.tallanoDataLayer = tallanoDataLayer;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Converts the flag to the store's encoding before sending, so the server and the consumer get
     * the same string. For example, ("passenger_ride_sms", false) calls
     * changeSetting("passenger_ride_sms", "0") and builds the consumer with that key and "0". The
     * consumer runs once for each response item, and only after the caller subscribes. It does not
     * run when the call errors.
     */
    public final Observable<SnappNetworkResponseModel> saveSettingChange(String settingKey, boolean newValue) {
        String s = newValue ? "1" : "0";
        Observable<SnappNetworkResponseModel> response = this.tallanoDataLayer.changeSetting(settingKey, s).doOnNext(new PreferencePutConsumer(this, settingKey, s));
        return response;
    }

    // Stored settings are "1" (on) or "0" (off) strings
    public final boolean isSettingEnabled(String settingKey) {
        // A missing key, a null value or a non-String value all read as off, so a setting that was
        // never stored defaults to false.
        if(!this.sharedPreferencesManager.containsKey(settingKey) || this.sharedPreferencesManager.get(settingKey) == null || !(this.sharedPreferencesManager.get(settingKey) instanceof String)) {
            return false;
        }
        String s = (String)this.sharedPreferencesManager.get(settingKey);
        // Only an exact "1" counts as on; "0", "true" or " 1" all give false.
        return Intrinsics.areEqual(s, "1");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SettingsResponse> fetchAndSaveServerSettings() {
        // The saving consumer runs for each emitted SettingsResponse, so nothing is saved unless a
        // caller subscribes and the request succeeds.
        Observable<SettingsResponse> settings = this.tallanoDataLayer.getSettings().doOnNext(new WalletSettingsSaver(this));
        return settings;
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getAuth2faEnabled() {
        return this.isSettingEnabled("passenger_two_step_authentication");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getMapTrafficEnabled() {
        return this.isSettingEnabled("passenger_traffic_map");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getNewsLetterEmailEnabled() {
        return this.isSettingEnabled("passenger_newsletter_emails");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getNumberMaskingEnabled() {
        return this.isSettingEnabled("passenger_number_masking");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getRideInfoEmailEnabled() {
        return this.isSettingEnabled("passenger_ride_emails");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getRideInfoSMSEnabled() {
        return this.isSettingEnabled("passenger_ride_sms");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getSnapToRoadEnabled() {
        return this.isSettingEnabled("passenger_snap_to_road");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getStaticsInfoSMSEnabled() {
        // Unlike the other flags, this key does not follow the passenger_ naming.
        // updateStaticsInfoSMSEnabled uses the same key, so the two must change together.
        return this.isSettingEnabled("privacy_setting");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public boolean getTransactionSMSEnabled() {
        return this.isSettingEnabled("passenger_transaction_sms");
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateAuth2faEnabled(boolean enable) {
        return this.saveSettingChange("passenger_two_step_authentication", enable);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateDefaultWallet(int walletId) {
        // The wallet id is sent as its decimal string, so 3 becomes "3". This path bypasses
        // saveSettingChange because the value is not a 1/0 flag.
        String s = String.valueOf(walletId);
        Observable<SnappNetworkResponseModel> response = this.tallanoDataLayer.changeSetting("default_wallet", s).doOnNext(new PreferencePutConsumer(this, "default_wallet", s));
        return response;
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public void updateMapTrafficEnabled(boolean enable) {
        String s = enable ? "1" : "0";
        // Writes the same "1"/"0" encoding that isSettingEnabled reads, with no server call and so
        // no response or error for the caller.
        this.sharedPreferencesManager.put("passenger_traffic_map", s);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateNewsLetterEmailEnabled(boolean enable) {
        return this.saveSettingChange("passenger_newsletter_emails", enable);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateNumberMaskingEnabled(boolean enable) {
        return this.saveSettingChange("passenger_number_masking", enable);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateRideInfoEmailEnabled(boolean enable) {
        return this.saveSettingChange("passenger_ride_emails", enable);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateRideInfoSMSEnabled(boolean enable) {
        return this.saveSettingChange("passenger_ride_sms", enable);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public void updateSnapToRoadEnabled(boolean enable) {
        String s = enable ? "1" : "0";
        // Local-only, like map traffic.
        this.sharedPreferencesManager.put("passenger_snap_to_road", s);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateStaticsInfoSMSEnabled(boolean enable) {
        return this.saveSettingChange("privacy_setting", enable);
    }

    @Override  // app.data.managers.settings.SettingsRepository
    public Observable<SnappNetworkResponseModel> updateTransactionSMSEnabled(boolean enable) {
        return this.saveSettingChange("passenger_transaction_sms", enable);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
