/*
 * Holds safety-center settings that Gson fills from JSON: an SOS phone number and an
 * educational-content URL, each with a plain getter and setter.
 */
package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

public class SafetyCenterInfo {
    @SerializedName("sos_phone_number")
    private String sosPhoneNumber;
    /**
     * The JSON key differs from the field name, so Gson fills this field only through the
     * annotation.
     */
    @SerializedName("educational_content_screen_url")
    private String safetyEducationalContentUrl;

    public String getSafetyEducationalContentUrl() {
        return safetyEducationalContentUrl;
    }

    public String getSosPhoneNumber() {
        return sosPhoneNumber;
    }

    public void setSafetyEducationalContentUrl(String safetyEducationalContentUrl) {
        this.safetyEducationalContentUrl = safetyEducationalContentUrl;
    }

    public void setSosPhoneNumber(String sosPhoneNumber) {
        this.sosPhoneNumber = sosPhoneNumber;
    }
}
