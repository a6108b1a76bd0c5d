package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/** One entry of the app's "what's new": its message and the version that brought it. */
public class ChangeLogItem {

    @SerializedName("message")
    private String message;

    @SerializedName("version")
    private int version;

    public ChangeLogItem(String message, int version) {
        this.message = message;
        this.version = version;
    }

    public String getMessage() {
        return message;
    }

    public int getVersion() {
        return version;
    }
}
