/*
 * Gson fills each int from the key named on it, and the getters return the raw numbers with no
 * mapping to booleans. A key missing from the answer leaves its field at 0, which reads as off for
 * a flag, so callers cannot tell an absent setting from a disabled one.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/** The passenger's server-side settings: each flag 1 (on) or 0 (off), and the default wallet id. */
public class SettingsResponse extends SnappNetworkResponseModel {

    /**
     * Stays 0 when the answer has no default_wallet key.
     */
    @SerializedName("default_wallet")
    private int defaultWallet;

    @SerializedName("passenger_newsletter_emails")
    private int newsletter;

    @SerializedName("passenger_ride_emails")
    private int rideEmails;

    @SerializedName("passenger_ride_sms")
    private int rideSMS;

    @SerializedName("passenger_transaction_sms")
    private int transactionSMS;

    @SerializedName("privacy_setting")
    private int privacySetting;

    @SerializedName("passenger_number_masking")
    private int numberMasking;

    @SerializedName("passenger_two_step_authentication")
    private int passengerTwoStepAuthentication;

    public int getDefaultWallet() {
        return defaultWallet;
    }

    public int getNewsletter() {
        return newsletter;
    }

    public int getRideEmails() {
        return rideEmails;
    }

    public int getRideSMS() {
        return rideSMS;
    }

    public int getTransactionSMS() {
        return transactionSMS;
    }

    public int getPrivacySetting() {
        return privacySetting;
    }

    public int getNumberMasking() {
        return numberMasking;
    }

    public int getPassengerTwoStepAuthentication() {
        return passengerTwoStepAuthentication;
    }
}
