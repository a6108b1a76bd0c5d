package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * One ride of the passenger's ride history, as the history list and a ride's history detail
 * ("ride") send it: its title, the formatted origin and destination addresses, and the id shown to
 * the passenger. Keys are snake_case like the other ride models.
 */
public class RideHistoryInfo {

    @SerializedName("title")
    private String title;

    @SerializedName("origin_formatted_address")
    private String originFormattedAddress;

    @SerializedName("destination_formatted_address")
    private String destinationFormattedAddress;

    @SerializedName("human_readable_id")
    private String humanReadableID;

    public String getTitle() {
        return title;
    }

    public String getOriginFormattedAddress() {
        return originFormattedAddress;
    }

    public String getDestinationFormattedAddress() {
        return destinationFormattedAddress;
    }

    public String getHumanReadableID() {
        return humanReadableID;
    }
}
