/*
 * Casts the received value to SettingsResponse and stores eight of its settings in the
 * repository's sharedPreferencesManager. Each value is turned into a String and saved under a
 * fixed key. Input of any other type fails the cast before anything is written.
 */
package app.data.managers.settings;

import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;

import io.reactivex.functions.Consumer;

public final class WalletSettingsSaver implements Consumer {
    public final SettingsRepositoryImpl owner;

    public WalletSettingsSaver(SettingsRepositoryImpl settingsRepositoryImpl) {
        this.owner = settingsRepositoryImpl;
    }

    @Override
    public final void accept(Object t) {
        SettingsResponse settingsResponse = (SettingsResponse) t;
        SettingsRepositoryImpl.Companion companion = SettingsRepositoryImpl.Companion;

        // String.valueOf turns each value into text, so a default wallet id of 3 is stored as "3".
        // If a getter returns a null object, it is stored as the text "null", and anything reading
        // these keys must parse the strings back. The keys are written one at a time, so a failure
        // partway leaves the earlier keys already updated.
        owner.sharedPreferencesManager.put("default_wallet", String.valueOf(settingsResponse.getDefaultWallet()));
        owner.sharedPreferencesManager.put("passenger_newsletter_emails", String.valueOf(settingsResponse.getNewsletter()));
        owner.sharedPreferencesManager.put("passenger_ride_emails", String.valueOf(settingsResponse.getRideEmails()));
        owner.sharedPreferencesManager.put("passenger_ride_sms", String.valueOf(settingsResponse.getRideSMS()));
        owner.sharedPreferencesManager.put("passenger_transaction_sms", String.valueOf(settingsResponse.getTransactionSMS()));
        owner.sharedPreferencesManager.put("privacy_setting", String.valueOf(settingsResponse.getPrivacySetting()));
        owner.sharedPreferencesManager.put("passenger_number_masking", String.valueOf(settingsResponse.getNumberMasking()));
        owner.sharedPreferencesManager.put("passenger_two_step_authentication", String.valueOf(settingsResponse.getPassengerTwoStepAuthentication()));
    }
}
